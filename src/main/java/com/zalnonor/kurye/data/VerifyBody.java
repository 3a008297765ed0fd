package com.zalnonor.kurye.data;

import C4.b_2;

import E3.c_2;

import S3.i_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import n.W_2;

import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

/**
 * Request body pairing a phone and a code with a device name; all three are strings.
 */
public final class VerifyBody {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String deviceName;
    public final String phone;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Indices are phone 0, code 1, deviceName 2. The branches in deserialize and the
            // writes in serialize use these numbers, so reordering the names here alone would swap
            // values on the wire.
            S_2 serialClassDesc = new S_2("com.zalnonor.kurye.data.VerifyBody", $serializer, 3);
            serialClassDesc.m("phone", false);
            serialClassDesc.m("code", false);
            serialClassDesc.m("deviceName", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            c0_2 stringSerializer = c0_2.a;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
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
        public final VerifyBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            q4.a_2 c = decoder.a(descriptor2);
            boolean decoding = true;
            int i = 0;
            Object phone = null;
            Object code = null;
            Object deviceName = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                int t = c.t(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    phone = c.k(descriptor2, 0);
                    i |= 1;
                } else if (t == 1) {
                    code = c.k(descriptor2, 1);
                    i |= 2;
                } else if (t == 2) {
                    deviceName = c.k(descriptor2, 2);
                    // Phone, code and deviceName set bits 1, 2 and 4; reading all three gives 7.
                    i |= 4;
                } else {
                    throw new n4.c_2(t);
                }
            }
            c.A(descriptor2);
            // Each cast assumes its slot was filled by the branch with the same index.
            return new VerifyBody(i, (String) phone, (String) code, (String) deviceName);
        }

        public final void serialize(Encoder encoder, VerifyBody verifyBody) {
            i_2.e(encoder, "encoder");
            i_2.e(verifyBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            q_2 c = encoder.a(descriptor2);
            c.w(descriptor2, 0, verifyBody.phone);
            c.w(descriptor2, 1, verifyBody.code);
            c.w(descriptor2, 2, verifyBody.deviceName);
            c.x(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (VerifyBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public VerifyBody(String phone, String code, String deviceName) {
        i_2.e(phone, "phone");
        i_2.e(code, "code");
        i_2.e(deviceName, "deviceName");
        this.phone = phone;
        this.code = code;
        this.deviceName = deviceName;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public VerifyBody(int i, String phone, String code, String deviceName) {
        // Any missing string fails: a body with only phone and code leaves i at 3, and 3 & 7 is 3,
        // not 7.
        if (7 != (i & 7)) {
            P_2.e(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.phone = phone;
            this.code = code;
            this.deviceName = deviceName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyBody)) {
            return false;
        }
        VerifyBody verifyBody = (VerifyBody) obj;
        if (!i_2.a(this.phone, verifyBody.phone)) {
            return false;
        }
        if (!i_2.a(this.code, verifyBody.code)) {
            return false;
        }
        return i_2.a(this.deviceName, verifyBody.deviceName);
    }

    @Override
    public final int hashCode() {
        // Combines phone, then code, then deviceName, so equal objects give equal hashes, as
        // equals requires.
        int combined = W_2.d(this.phone.hashCode() * 31, 31, this.code);
        return this.deviceName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text includes every field, the code as well.
        StringBuilder sb = new StringBuilder("VerifyBody(phone=");
        sb.append(this.phone);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", deviceName=");
        return b_2.k(sb, this.deviceName, ")");
    }
}
