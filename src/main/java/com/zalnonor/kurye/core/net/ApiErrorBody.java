/*
 * Holds and converts the single-key JSON object whose only property, "error", carries an
 * ApiErrorPayload. The nested $serializer singleton reads the object one element at a time with
 * kotlinx.serialization and records in a bit mask whether "error" appeared. It then passes that
 * mask to the public constructor, which rejects a body without it. Writing always emits the one
 * property, and the payload itself is handed to ApiErrorPayload.$serializer in both directions.
 * Companion.serializer and the static serializer() both return that same singleton.
 */
package com.zalnonor.kurye.core.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * { "error": {...} } biçimindeki tekil sarmalayıcı.
 */
public final class ApiErrorBody {
    public static final Companion Companion = new Companion();
    // Kotlin callers write ApiErrorBody.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<ApiErrorBody> serializer() {
        return Companion.serializer();
    }

    /**
     * When built by deserialize, this holds the payload decoded for "error". The constructor never
     * assigns it if mask bit 0 is clear.
     */
    public final ApiErrorPayload error;

    /**
     * seen is the presence mask from deserialize, where value 1 means "error" was read. Example:
     * input {} gives seen 0, so 1 != (0 & 1) and throwMissingFieldException reports "error" as
     * missing, using the descriptor's element names.
     */
    public ApiErrorBody(int seen, ApiErrorPayload error) {
        // bit 0: "error" alanı zorunludur
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return; this throw only closes the branch for
            // Java's control flow.
            throw null;
        }
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApiErrorBody)) return false;
        ApiErrorBody body = (ApiErrorBody) obj;
        // Equality, like hashCode and toString, looks only at the payload, so two bodies are equal
        // exactly when their payloads are equal by ApiErrorPayload.equals.
        return Intrinsics.areEqual(this.error, body.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiErrorBody(error=" + this.error + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The descriptor has one element named "error", flagged not optional (false), so the
            // format treats the key as required.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.core.net.ApiErrorBody", INSTANCE, 1);
            descriptor2.addElement("error", false);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public final ApiErrorBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no properties
            // remain. Any index other than 0 raises UnknownFieldException.
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            ApiErrorPayload payload = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    reading = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // The payload decoded so far (null at first) is passed as the previous value,
                    // so a repeated "error" key is decoded again and its result replaces payload.
                    payload = (ApiErrorPayload) compositeDecoderBeginStructure.decodeSerializableElement(descriptor2, 0, ApiErrorPayload.$serializer.INSTANCE, payload);
                    seen = 1;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The result goes through the constructor's mask check rather than trusting payload.
            // With seen still 0, this call throws.
            return new ApiErrorBody(seen, payload);
        }

        public final void serialize(Encoder encoder, ApiErrorBody self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // There is no default check here because "error" has no default, so it is always
            // written.
            output.encodeSerializableElement(descriptor2, 0, ApiErrorPayload.$serializer.INSTANCE, self.error);
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ApiErrorBody) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The payload serializer is the only child, matching element 0 of the descriptor.
            return new KSerializer[]{ApiErrorPayload.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<ApiErrorBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
