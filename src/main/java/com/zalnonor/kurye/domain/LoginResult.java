package com.zalnonor.kurye.domain;

import E3.c_2;

import S3.i_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

/**
 * Token and courier are both required. The descriptor marks them false, and the seen-bits
 * constructor rejects input that lacks either one.
 */
public final class LoginResult {
    public static final Companion Companion = new Companion();
    public final Courier courier;
    public final String token;

    public static final class Companion {
        public final KSerializer<LoginResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) other;
        return i_2.a(this.token, loginResult.token) && i_2.a(this.courier, loginResult.courier);
    }

    @Override
    public final int hashCode() {
        return this.courier.hashCode() + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoginResult(token=" + this.token + ", courier=" + this.courier + ")";
    }

    // Used by the serializer; both fields are required.
    public LoginResult(int seen, String token, Courier courier) {
        // Both bit 1 and bit 2 must be set. Example: seen = 1 (token only) fails and seen = 3
        // passes.
        if (3 != (seen & 3)) {
            P_2.e(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If P_2.e returns normally, throw null still ends construction with a
            // NullPointerException, so no object is built with an unset field.
            throw null;
        }
        this.token = token;
        this.courier = courier;
    }

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 desc = new S_2("com.zalnonor.kurye.domain.LoginResult", INSTANCE, 2);
            desc.m("token", false);
            desc.m("courier", false);
            descriptor = desc;
        }

        @Override
        public final LoginResult deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            a_2 input = decoder.a(descriptor);
            String token = null;
            int reading = 1;
            int seen = 0;
            Courier courier = null;
            while (reading != 0) {
                int index = input.t(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 throws, and -1 ends the loop.
                            throw new n4.c_2(index);
                        }
                        courier = (Courier) input.h(descriptor, 1, Courier.$serializer.INSTANCE, courier);
                        seen |= 2;
                        continue;
                    }
                    token = input.k(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.A(descriptor);
            return new LoginResult(seen, token, courier);
        }

        public final void serialize(Encoder encoder, LoginResult value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            // Both fields are always written with no default check, because the decoder rejects
            // input where either is absent.
            output.w(descriptor, 0, value.token);
            output.v(descriptor, 1, Courier.$serializer.INSTANCE, value.courier);
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LoginResult) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{c0_2.a, Courier.$serializer.INSTANCE};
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
}
