/*
 * Carries a location-permission string plus a nullable latitude and longitude, with its own
 * kotlinx.serialization serializer. The descriptor fixes the element order: locationPermission at
 * 0, latitude at 1 and longitude at 2. serialize, deserialize, the mask bits and the four-argument
 * constructor all follow that order, not the order in which the fields are declared. Decoding sets
 * bits 1, 2 and 4, and the constructor demands all three, so every key must appear even when a
 * coordinate is null.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ShiftStartBody {
    public static final Companion Companion = new Companion();
    public final Double latitude;
    public final String locationPermission;
    public final Double longitude;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Three required elements; the bit positions and encoder indices below refer to these
            // indices.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.ShiftStartBody", $serializer, 3);
            serialClassDesc.addElement("locationPermission", false);
            serialClassDesc.addElement("latitude", false);
            serialClassDesc.addElement("longitude", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // locationPermission uses the plain, non-nullable String serializer, while both
            // coordinates accept null.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer)};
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
        public final ShiftStartBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            boolean decoding = true;
            int i = 0;
            Object latitude = null;
            Object locationPermission = null;
            Object longitude = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                // Example: the three keys, in any order, report 0, 1 and 2 and then -1, giving i =
                // 1 | 2 | 4 = 7. Dropping longitude leaves i = 3, and the constructor throws.
                int t = c.decodeElementIndex(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    locationPermission = c.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (t == 1) {
                    latitude = c.decodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, latitude);
                    i |= 2;
                } else if (t == 2) {
                    longitude = c.decodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, longitude);
                    i |= 4;
                } else {
                    // Indices outside 0 to 2 do not belong to this descriptor.
                    throw new UnknownFieldException(t);
                }
            }
            c.endStructure(descriptor2);
            // The mask comes first, then the values in descriptor order.
            return new ShiftStartBody(i, (String) locationPermission, (Double) latitude, (Double) longitude);
        }

        public final void serialize(Encoder encoder, ShiftStartBody shiftStartBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(shiftStartBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // Writes the elements in descriptor index order; the coordinates are handed to the
            // encoder even when they are null.
            c.encodeStringElement(descriptor2, 0, shiftStartBody.locationPermission);
            c.encodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, shiftStartBody.latitude);
            c.encodeNullableSerializableElement(descriptor2, 2, DoubleSerializer.INSTANCE, shiftStartBody.longitude);
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates to the typed serialize, so a value of another type fails with
            // ClassCastException.
            serialize(encoder, (ShiftStartBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer<ShiftStartBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ShiftStartBody(String locationPermission, Double latitude, Double longitude) {
        // Stores the arguments as given, without null checks.
        this.locationPermission = locationPermission;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public ShiftStartBody(int i, String locationPermission, Double latitude, Double longitude) {
        // 7 covers bits 0, 1 and 2, so decoded input that lacks any one key fails here before a
        // field is set.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.locationPermission = locationPermission;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftStartBody)) {
            return false;
        }
        ShiftStartBody shiftStartBody = (ShiftStartBody) obj;
        // Compares field by field in descriptor order and returns false at the first mismatch.
        if (!Intrinsics.areEqual(this.locationPermission, shiftStartBody.locationPermission)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, shiftStartBody.latitude)) {
            return false;
        }
        return Intrinsics.areEqual(this.longitude, shiftStartBody.longitude);
    }

    @Override
    public final int hashCode() {
        // Computes (locationPermission.hashCode() * 31 + latitudeHash) * 31 + longitudeHash, with
        // a null coordinate counting as 0; it uses the same fields that equals compares.
        int locationPermissionHash = this.locationPermission.hashCode() * 31;
        Double latitude = this.latitude;
        int longitudeHash = 0;
        int latitudeHash = (locationPermissionHash + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }
        return latitudeHash + longitudeHash;
    }

    @Override
    public final String toString() {
        return "ShiftStartBody(locationPermission=" + this.locationPermission + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
