package com.zalnonor.kurye.data;

import E3.c_2;

import S3.i_2;

import hashing.HashCombiner;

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
 * Body for registering a device token. All four strings are required on decode and always written
 * on encode.
 */
public final class DeviceTokenBody {
    public static final Companion Companion = new Companion();
    public final String token;
    public final String platform;
    public final String appVersion;
    public final String environment;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 serialDescriptor = new S_2("com.zalnonor.kurye.data.DeviceTokenBody", INSTANCE, 4);
            serialDescriptor.m("token", false);
            serialDescriptor.m("platform", false);
            serialDescriptor.m("appVersion", false);
            serialDescriptor.m("environment", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order token, platform, appVersion, environment must match the descriptor
            // indices.
            KSerializer[] serializers = new KSerializer[4];
            c0_2 stringSerializer = c0_2.a;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }

        @Override
        public final DeviceTokenBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            q4.a_2 input = decoder.a(descriptor);
            int mask = 0;
            String token = null;
            String platform = null;
            String appVersion = null;
            String environment = null;
            boolean reading = true;
            while (reading) {
                int index = input.t(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    token = input.k(descriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    platform = input.k(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    appVersion = input.k(descriptor, 2);
                    mask |= 4;
                } else {
                    // Only index 3 remains valid at this point; anything else throws n4.c_2.
                    if (index != 3) {
                        throw new n4.c_2(index);
                    }
                    environment = input.k(descriptor, 3);
                    mask |= 8;
                }
            }
            input.A(descriptor);
            // The constructor checks the collected mask, so a missing field fails there instead of
            // being left null.
            return new DeviceTokenBody(mask, token, platform, appVersion, environment);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeviceTokenBody value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            output.w(descriptor, 0, value.token);
            output.w(descriptor, 1, value.platform);
            output.w(descriptor, 2, value.appVersion);
            output.w(descriptor, 3, value.environment);
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeviceTokenBody) value);
        }
    }

    // all four fields are required
    public DeviceTokenBody(int mask, String token, String platform, String appVersion, String environment) {
        // Mask 15 is 1 + 2 + 4 + 8. Input that lacks environment gives mask 7 and ends in an
        // exception.
        if (15 != (mask & 15)) {
            P_2.e(mask, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.token = token;
        this.platform = platform;
        this.appVersion = appVersion;
        this.environment = environment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceTokenBody)) {
            return false;
        }
        DeviceTokenBody deviceTokenBody = (DeviceTokenBody) obj;
        return i_2.a(this.token, deviceTokenBody.token) && i_2.a(this.platform, deviceTokenBody.platform) && i_2.a(this.appVersion, deviceTokenBody.appVersion) && i_2.a(this.environment, deviceTokenBody.environment);
    }

    @Override
    public final int hashCode() {
        // token and environment are dereferenced directly, so hashCode throws if either is null.
        int combined = HashCombiner.combine(HashCombiner.combine(this.token.hashCode() * 31, 31, this.platform), 31, this.appVersion);
        return this.environment.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "DeviceTokenBody(token=" + this.token + ", platform=" + this.platform + ", appVersion=" + this.appVersion + ", environment=" + this.environment + ')';
    }

    /**
     * Platform, appVersion and environment are literals here, not read from the package. Changing
     * the version that is sent means editing this string.
     */
    public DeviceTokenBody(String token) {
        this.token = token;
        this.platform = "android";
        this.appVersion = "1.0.4";
        this.environment = "production";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
