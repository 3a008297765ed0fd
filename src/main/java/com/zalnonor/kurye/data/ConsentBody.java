package com.zalnonor.kurye.data;

import E3.c_2;

import S3.i_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r4.P_2;
import r4.S_2;
import r4.f_2;
import r4.z;

import t4.q_2;

/**
 * Body carrying a single required accepted flag.
 */
public final class ConsentBody {
    public static final Companion Companion = new Companion();
    public final boolean accepted;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 serialDescriptor = new S_2("com.zalnonor.kurye.data.ConsentBody", INSTANCE, 1);
            serialDescriptor.m("accepted", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{f_2.a};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }

        @Override
        public final ConsentBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            q4.a_2 input = decoder.a(descriptor);
            boolean reading = true;
            // A repeated accepted element overwrites the earlier value; the mask only records that
            // it was seen.
            boolean accepted = false;
            int mask = 0;
            while (reading) {
                int index = input.t(descriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new n4.c_2(index);
                    }
                    accepted = input.e(descriptor, 0);
                    mask = 1;
                }
            }
            input.A(descriptor);
            return new ConsentBody(mask, accepted);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ConsentBody value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            // accepted is always written, whether it is true or false.
            output.p(descriptor, 0, value.accepted);
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConsentBody) value);
        }
    }

    /**
     * The no-argument constructor always records consent as given.
     */
    public ConsentBody() {
        this.accepted = true;
    }

    /**
     * Bit 1 must be set. Decoding input that lacks accepted therefore ends in an exception instead
     * of defaulting to false.
     */
    public ConsentBody(int mask, boolean accepted) {
        if (1 != (mask & 1)) {
            P_2.e(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accepted = accepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentBody)) {
            return false;
        }
        return this.accepted == ((ConsentBody) obj).accepted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.accepted);
    }

    @Override
    public final String toString() {
        return "ConsentBody(accepted=" + this.accepted + ')';
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
