package com.zalnonor.kurye.domain;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.E_2;
import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

// Vardiya kimliği (açık / kapalı vardiya). Alanlar isteğe bağlı.
public final class ShiftRef {
    /**
     * Both fields are optional and are null when absent. A reference with both fields null is
     * still built.
     */
    public final Integer id;
    public final String startedAt;

    public static final Companion Companion = new Companion();

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // There are only two elements and both are optional, so the mask constructor has no
            // required-bit check.
            S_2 pluginGeneratedSerialDescriptor = new S_2("com.zalnonor.kurye.domain.ShiftRef", $serializer, 2);
            pluginGeneratedSerialDescriptor.m("id", true);
            pluginGeneratedSerialDescriptor.m("startedAt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{w5.b(E_2.a), w5.b(c0_2.a)};
        }

        @Override
        public final ShiftRef deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            a_2 compositeDecoderBeginStructure = decoder.a(serialDescriptor);
            boolean zDecodeDoneWithContent = true;
            String str2 = null;
            Integer num2 = null;
            // One bit is set per element seen: 1 for id and 2 for startedAt. Input with only
            // startedAt gives mask 2.
            int iDecodeElementIndex = 0;
            while (zDecodeDoneWithContent) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.t(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    zDecodeDoneWithContent = false;
                } else if (iDecodeElementIndex2 == 0) {
                    num2 = (Integer) compositeDecoderBeginStructure.b(serialDescriptor, 0, E_2.a, num2);
                    iDecodeElementIndex |= 1;
                } else {
                    if (iDecodeElementIndex2 != 1) {
                        throw new n4.c_2(iDecodeElementIndex2);
                    }
                    str2 = (String) compositeDecoderBeginStructure.b(serialDescriptor, 1, c0_2.a, str2);
                    iDecodeElementIndex |= 2;
                }
            }
            compositeDecoderBeginStructure.A(serialDescriptor);
            // Arguments are mask, id, startedAt, which is the reverse of the local declarations
            // above.
            return new ShiftRef(iDecodeElementIndex, num2, str2);
        }

        public final void serialize(Encoder encoder, ShiftRef value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            q_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
            // A null field is skipped unless y returns true, and decoding maps the missing element
            // back to null.
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.id != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 0, E_2.a, value.id);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.startedAt != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 1, c0_2.a, value.startedAt);
            }
            compositeEncoderBeginStructure.x(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ShiftRef) o);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }
    }

    // i: çözülen alanların bit maskesi
    public ShiftRef(int i, Integer num, String str) {
        // A clear bit forces null even when a value is passed, so the mask decides, not the
        // argument.
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = num;
        }
        if ((i & 2) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = str;
        }
    }

    /**
     * This builds a reference directly with no mask. Both arguments are stored as given, null
     * included.
     */
    public ShiftRef(Integer num, String str) {
        this.id = num;
        this.startedAt = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftRef)) {
            return false;
        }
        ShiftRef shiftRef = (ShiftRef) other;
        return i_2.a(this.id, shiftRef.id) && i_2.a(this.startedAt, shiftRef.startedAt);
    }

    @Override
    public final int hashCode() {
        // Two references with both fields null are equal and hash to (0 * 31) + 0 = 0.
        Integer num = this.id;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.startedAt;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShiftRef(id=" + this.id + ", startedAt=" + this.startedAt + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
