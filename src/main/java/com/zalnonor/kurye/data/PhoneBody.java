package com.zalnonor.kurye.data;

import C4.b_2;

import E3.c_2;

import S3.i_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

/**
 * Request body holding one phone string, written and read through the nested $serializer.
 */
public final class PhoneBody {
    public static final Companion Companion = new Companion();
    public final String phone;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Field indices follow the order names are added here, so "phone" is index 0 in the
            // descriptor, in the deserialize branch and in the serialize call; all three must
            // agree.
            S_2 serialClassDesc = new S_2("com.zalnonor.kurye.data.PhoneBody", $serializer, 1);
            serialClassDesc.m("phone", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{c0_2.a};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }

        @Override
        public final PhoneBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            q4.a_2 c = decoder.a(descriptor2);
            String phone = null;
            boolean decoding = true;
            int i = 0;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                int t = c.t(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    phone = c.k(descriptor2, 0);
                    // Bit 0 records that phone was read; the two-argument constructor rejects the
                    // object unless this bit is set.
                    i |= 1;
                } else {
                    throw new n4.c_2(t);
                }
            }
            c.A(descriptor2);
            return new PhoneBody(phone, i);
        }

        public final void serialize(Encoder encoder, PhoneBody phoneBody) {
            i_2.e(encoder, "encoder");
            i_2.e(phoneBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            q_2 c = encoder.a(descriptor2);
            c.w(descriptor2, 0, phoneBody.phone);
            c.x(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Any value that is not a PhoneBody fails here with ClassCastException.
            serialize(encoder, (PhoneBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public PhoneBody(String phone) {
        i_2.e(phone, "phone");
        this.phone = phone;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public PhoneBody(String phone, int i) {
        // With one field the mask is 1: input without "phone" leaves i at 0, 0 & 1 is 0, and the
        // else branch never returns normally.
        if (1 == (i & 1)) {
            this.phone = phone;
        } else {
            P_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneBody)) {
            return false;
        }
        return i_2.a(this.phone, ((PhoneBody) obj).phone);
    }

    @Override
    public final int hashCode() {
        // Equal phones give equal hashes, matching equals, which compares phone alone.
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.k(new StringBuilder("PhoneBody(phone="), this.phone, ")");
    }
}
