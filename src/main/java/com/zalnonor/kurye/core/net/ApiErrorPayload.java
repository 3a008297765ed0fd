/*
 * Models the inner error object: three string properties and an optional map from string keys to
 * string lists, all optional on the wire. The $serializer singleton decodes properties in any
 * order and ORs one mask value per property into seen (type 1, code 2, message 4, fields 8). It
 * hands that mask to the public constructor, which substitutes the empty string or null for each
 * absent property. On encoding, a property that still holds its default is skipped unless the
 * encoder asks for defaults. The static $childSerializers array supplies the map serializer that
 * both directions use for "fields".
 */
package com.zalnonor.kurye.core.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * { "error": {...} } içindeki hata gövdesi; tüm alanlar isteğe bağlıdır.
 */
public final class ApiErrorPayload {

    /**
     * The array is indexed like the descriptor elements. Only slot 3 is filled, with a
     * LinkedHashMapSerializer of String to ArrayList of String. Slots 0 to 2 stay null because the
     * string properties use decodeStringElement and encodeStringElement directly.
     */
    public static final KSerializer[] $childSerializers;
    public static final Companion Companion = new Companion();

    public final String type;
    public final String code;
    public final String message;
    /**
     * When present, this maps string keys to lists of strings. It is null both when "fields" is
     * absent and when it is sent as JSON null.
     */
    public final Map fields;

    /**
     * Worked example: {"code":"X","fields":{"a":["b"]}} gives seen 2 | 8 = 10. type and message
     * take the empty string, code is "X" and fields holds the map.
     */
    public ApiErrorPayload(int seen, String type, String code, String message, Map fields) {
        // Eksik alanlar varsayılan değerlerini alır
        if ((seen & 1) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.code = "";
        } else {
            this.code = code;
        }
        if ((seen & 4) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seen & 8) == 0) {
            this.fields = null;
        } else {
            this.fields = fields;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApiErrorPayload)) return false;
        ApiErrorPayload that = (ApiErrorPayload) obj;
        if (!Intrinsics.areEqual(this.type, that.type)) return false;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return Intrinsics.areEqual(this.fields, that.fields);
    }

    @Override
    public final int hashCode() {
        // Only fields is null-checked here. type, code and message are decoded with
        // decodeStringElement or take the empty-string default.
        return ((this.type.hashCode() * 31 + this.code.hashCode()) * 31 + this.message.hashCode()) * 31 + (this.fields == null ? 0 : this.fields.hashCode());
    }

    @Override
    public final String toString() {
        return "ApiErrorPayload(type=" + this.type + ", code=" + this.code + ", message=" + this.message + ", fields=" + this.fields + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            // All four elements are flagged optional (true), so the object is accepted with any of
            // them missing. The order here fixes the indices 0 to 3 that deserialize and serialize
            // use.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.core.net.ApiErrorPayload", $serializer.INSTANCE, 4);
            descriptor2.addElement("type", true);
            descriptor2.addElement("code", true);
            descriptor2.addElement("message", true);
            descriptor2.addElement("fields", true);
            descriptor = descriptor2;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 3 is wrapped in a nullable serializer because fields may be null. The first
            // three entries are plain String serializers.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ApiErrorPayload.$childSerializers[3])};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ApiErrorPayload deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            KSerializer[] serializers = ApiErrorPayload.$childSerializers;
            String type = null;
            String code = null;
            String message = null;
            Map fields = null;
            boolean reading = true;
            int seen = 0;
            // Properties may arrive in any order. Each recognised index decodes its value and ORs
            // in its own mask value, and -1 (CompositeDecoder.DECODE_DONE) ends the loop.
            while (reading) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    reading = false;
                } else if (iDecodeElementIndex == 0) {
                    type = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (iDecodeElementIndex == 1) {
                    code = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                } else if (iDecodeElementIndex == 2) {
                    message = compositeDecoderBeginStructure.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 3 is rejected with UnknownFieldException.
                    if (iDecodeElementIndex != 3) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // decodeNullableSerializableElement accepts an explicit null. In that case
                    // fields is null but mask value 8 is still set, and the constructor stores
                    // null just as if the key were absent.
                    fields = (Map) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, serializers[3], fields);
                    seen |= 8;
                }
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The mask, not whether the locals are null, decides which properties fall back to
            // their defaults.
            return new ApiErrorPayload(seen, type, code, message, fields);
        }

        public final void serialize(Encoder encoder, ApiErrorPayload self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // Varsayılan değerdeki alanlar yalnızca istenirse yazılır
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(self.type, "")) {
                output.encodeStringElement(descriptor2, 0, self.type);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(self.code, "")) {
                output.encodeStringElement(descriptor2, 1, self.code);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(self.message, "")) {
                output.encodeStringElement(descriptor2, 2, self.message);
            }
            // fields is compared with null rather than with an empty map, so an empty map is still
            // written as {}.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || self.fields != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, ApiErrorPayload.$childSerializers[3], self.fields);
            }
            output.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ApiErrorPayload) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<ApiErrorPayload> serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // LinkedHashMapSerializer builds a LinkedHashMap, so the decoded fields keep the key order
        // of the input. Each value is read as an ArrayList of strings.
        $childSerializers = new KSerializer[]{null, null, null, new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer))};
    }
}
