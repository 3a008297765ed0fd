/*
 * Carries a single nullable device token as a serializable request body. The one-argument
 * constructor is for direct use. The serializer reads the token through a nullable string
 * serializer, marks it as seen, and passes the mask to the two-argument constructor, which fails
 * when the deviceToken element never appeared. A present null token is accepted, and serialize
 * always writes the element, null included.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class LogoutBody {

    /**
     * Nullable; null is a valid value and is written explicitly.
     */
    public final String deviceToken;

    public static final Companion Companion = new Companion();

    public LogoutBody(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    // Used by the serializer: each bit of seenMask marks a field that was present in the input.
    public LogoutBody(String deviceToken, int seenMask) {
        // The mask comes after the token in this constructor's parameters; its only bit, 1, stands
        // for deviceToken, so any mask without it throws.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, LogoutBody.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceToken = deviceToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoutBody)) {
            return false;
        }
        LogoutBody logoutBody = (LogoutBody) other;
        if (!Intrinsics.areEqual(this.deviceToken, logoutBody.deviceToken)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String deviceToken = this.deviceToken;
        // A null token hashes to 0, consistent with equals treating two null tokens as equal.
        return deviceToken == null ? 0 : deviceToken.hashCode();
    }

    public String toString() {
        return new StringBuilder("LogoutBody(deviceToken=").append(this.deviceToken).append(")").toString();
    }

    public static final class Companion {
        /**
         * Returns the shared singleton serializer for this body.
         */
        public final KSerializer<LogoutBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One element, marked non-optional, so it must be present in the input even when its
            // value is null.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.LogoutBody", $serializer, 1);
            generatedDescriptor.addElement("deviceToken", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The single child serializer is nullable, matching the nullable field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final LogoutBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // An int flag: 1 while elements remain, set to 0 once the decoder reports -1.
            int reading = 1;
            int seenMask = 0;
            String deviceToken = null;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // Any index other than -1 or 0 throws UnknownFieldException before this decode
                    // runs.
                    deviceToken = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceToken);
                    // Plain assignment gives the same result as OR-ing here, since there is only
                    // one bit.
                    seenMask = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The token comes first and the mask second, matching the deserializing constructor's
            // parameter order.
            return new LogoutBody(deviceToken, seenMask);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LogoutBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // There is no null-skip branch, so a null token is still written.
            output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.deviceToken);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LogoutBody) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
