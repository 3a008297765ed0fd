/*
 * Describes a device's push token registration: the token plus platform, app version and
 * environment, converted with kotlinx.serialization. All four elements are required in both
 * directions. Decoding sets one mask bit per element, and the mask constructor throws unless all
 * four were seen. The one-argument constructor fills in the three fixed values, so callers supply
 * only the token.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class DeviceTokenBody {
    public static final Companion Companion = new Companion();
    // Kotlin callers write DeviceTokenBody.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<DeviceTokenBody> serializer() {
        return Companion.serializer();
    }
    public final String token;
    public final String platform;
    public final String appVersion;
    public final String environment;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Four required elements (false); their order fixes indices 0 to 3 and mask bits 1, 2,
            // 4 and 8.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.DeviceTokenBody", INSTANCE, 4);
            serialDescriptor.addElement("token", false);
            serialDescriptor.addElement("platform", false);
            serialDescriptor.addElement("appVersion", false);
            serialDescriptor.addElement("environment", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Plain, non-nullable string serializers, so an explicit null for any element fails to
            // decode.
            KSerializer[] serializers = new KSerializer[4];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final DeviceTokenBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int mask = 0;
            String token = null;
            String platform = null;
            String appVersion = null;
            String environment = null;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1; a repeated element overwrites the earlier
            // value and leaves its bit set.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    token = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    platform = input.decodeStringElement(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    appVersion = input.decodeStringElement(descriptor, 2);
                    mask |= 4;
                } else {
                    // Only index 3 remains valid at this point; anything else throws UnknownFieldException.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    environment = input.decodeStringElement(descriptor, 3);
                    mask |= 8;
                }
            }
            input.endStructure(descriptor);
            // The mask reaches 15 only when all four elements were seen.
            return new DeviceTokenBody(mask, token, platform, appVersion, environment);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DeviceTokenBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Every element is written unconditionally, in index order.
            output.encodeStringElement(descriptor, 0, value.token);
            output.encodeStringElement(descriptor, 1, value.platform);
            output.encodeStringElement(descriptor, 2, value.appVersion);
            output.encodeStringElement(descriptor, 3, value.environment);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeviceTokenBody) value);
        }
    }

    // all four fields are required
    public DeviceTokenBody(int mask, String token, String platform, String appVersion, String environment) {
        // Example: input with token, platform and appVersion but no environment gives mask 7.
        // Since 7 & 15 is 7, not 15, throwMissingFieldException is called with the descriptor to
        // report the missing element, and it throws.
        if (15 != (mask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 15, $serializer.INSTANCE.getDescriptor());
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
        // Field-by-field equality over all four strings, matching the hash below.
        return Intrinsics.areEqual(this.token, deviceTokenBody.token) && Intrinsics.areEqual(this.platform, deviceTokenBody.platform) && Intrinsics.areEqual(this.appVersion, deviceTokenBody.appVersion) && Intrinsics.areEqual(this.environment, deviceTokenBody.environment);
    }

    @Override
    public final int hashCode() {
        // Chains the four hashes with multiplier 31 in field order, calling hashCode on each
        // directly, so it relies on all four fields being non-null.
        int combined = ((this.token.hashCode() * 31 + this.platform.hashCode()) * 31 + this.appVersion.hashCode()) * 31;
        return this.environment.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "DeviceTokenBody(token=" + this.token + ", platform=" + this.platform + ", appVersion=" + this.appVersion + ", environment=" + this.environment + ')';
    }

    /**
     * Only the token comes from the caller; platform, appVersion and environment are fixed
     * literals, so a changed app version has to be edited here.
     */
    public DeviceTokenBody(String token) {
        this.token = token;
        this.platform = "android";
        this.appVersion = "1.0.4";
        this.environment = "production";
    }

    public static final class Companion {
        public final KSerializer<DeviceTokenBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
