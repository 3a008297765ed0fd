/*
 * Carries a latitude and longitude as nullable Double values, together with its own
 * kotlinx.serialization serializer. Both keys must be present when decoding, even though either
 * value may be null. The deserializer sets bit 1 for latitude and bit 2 for longitude, and the
 * three-argument constructor demands both bits. Encoding hands both elements to the encoder on
 * every call. equals and hashCode combine the two values, with a null counting as 0 in the hash.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ShiftEndBody {
    public static final Companion Companion = new Companion();
    public final Double latitude;
    public final Double longitude;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.ShiftEndBody", $serializer, 2);
            // Both elements are marked required, so a key may hold null but may not be left out.
            serialClassDesc.addElement("latitude", false);
            serialClassDesc.addElement("longitude", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Each element uses a nullable Double serializer, matching the nullable fields.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ShiftEndBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            boolean decoding = true;
            int i = 0;
            // Held as Object until the final cast; each stays null if its key never arrives.
            Object latitude = null;
            Object longitude = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                // Example: {"latitude":41.0,"longitude":null} reports 0, 1 and then -1, giving i =
                // 1 | 2 = 3 and a valid object. {"latitude":41.0} gives i = 1, which fails the
                // check in the constructor.
                int t = c.decodeElementIndex(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    latitude = c.decodeNullableSerializableElement(descriptor2, 0, DoubleSerializer.INSTANCE, latitude);
                    i |= 1;
                } else if (t == 1) {
                    longitude = c.decodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, longitude);
                    i |= 2;
                } else {
                    // Only indices 0 and 1 exist in this descriptor.
                    throw new UnknownFieldException(t);
                }
            }
            c.endStructure(descriptor2);
            return new ShiftEndBody(i, (Double) latitude, (Double) longitude);
        }

        public final void serialize(Encoder encoder, ShiftEndBody shiftEndBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(shiftEndBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // Both coordinates are passed to the encoder, null or not, in descriptor index order.
            c.encodeNullableSerializableElement(descriptor2, 0, DoubleSerializer.INSTANCE, shiftEndBody.latitude);
            c.encodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, shiftEndBody.longitude);
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates to the typed serialize, so a value of another type fails with
            // ClassCastException.
            serialize(encoder, (ShiftEndBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer<ShiftEndBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ShiftEndBody(Double latitude, Double longitude) {
        // No null checks here, since either coordinate may be absent.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public ShiftEndBody(int i, Double latitude, Double longitude) {
        // Mask 3 needs bits 0 and 1. For example, i = 2 (only longitude seen) gives 2 & 3 = 2,
        // which is not 3, so a missing-field error is thrown.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftEndBody)) {
            return false;
        }
        ShiftEndBody shiftEndBody = (ShiftEndBody) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two objects that both lack a position
        // compare equal.
        if (!Intrinsics.areEqual(this.latitude, shiftEndBody.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, shiftEndBody.longitude);
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        int longitudeHash = 0;
        // A null counts as 0, so the result is latitudeHash * 31 + longitudeHash; when both are
        // null the hash is 0.
        int latitudeHash = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }
        return latitudeHash + longitudeHash;
    }

    @Override
    public final String toString() {
        return "ShiftEndBody(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
