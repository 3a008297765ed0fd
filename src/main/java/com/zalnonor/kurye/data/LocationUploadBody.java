/*
 * Wraps a batch of location points and a nullable permission string into one serializable upload
 * body. The static serializers array supplies a list serializer built on LocationPointPayload's
 * serializer, and $serializer uses it to read and write the points element. The permission goes
 * through a nullable string serializer. Decoding collects a two-bit presence mask, and the
 * mask-taking constructor fails unless both elements appeared, even though locationPermission
 * itself may be null.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class LocationUploadBody {

    public final List<LocationPointPayload> points;

    /**
     * Nullable. Because its element is not optional, a null value is still written out rather than
     * omitted.
     */
    public final String locationPermission;

    public static final Companion Companion = new Companion();

    /**
     * Index-aligned with the descriptor elements. Slot 0 is the list serializer for points; slot 1
     * is null because locationPermission uses the nullable string serializer directly.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(LocationPointPayload.$serializer.INSTANCE), null};

    // Used by the serializer: each bit of seenMask marks a field that was present in the input.
    public LocationUploadBody(int seenMask, List points, String locationPermission) {
        // 3 is bits 1 and 2, so both points and locationPermission must appear in the input. For
        // example, input with only points gives mask 1, 1 & 3 = 1, and decoding throws, even
        // though an explicit null permission would be accepted.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, LocationUploadBody.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.points = points;
        this.locationPermission = locationPermission;
    }

    /**
     * Arguments come permission first, then points, the reverse of the field and element order.
     */
    public LocationUploadBody(String locationPermission, ArrayList<LocationPointPayload> points) {
        this.points = points;
        this.locationPermission = locationPermission;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationUploadBody)) return false;
        LocationUploadBody locationUploadBody = (LocationUploadBody) other;
        if (!Intrinsics.areEqual(this.points, locationUploadBody.points)) return false;
        return Intrinsics.areEqual(this.locationPermission, locationUploadBody.locationPermission);
    }

    public int hashCode() {
        // Fold with multiplier 31: the points hash times 31 plus the permission hash, with 0 for a
        // null permission.
        int pointsHash = this.points.hashCode() * 31;
        String locationPermission = this.locationPermission;
        return pointsHash + (locationPermission == null ? 0 : locationPermission.hashCode());
    }

    public String toString() {
        return "LocationUploadBody(points=" + this.points + ", locationPermission=" + this.locationPermission + ")";
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.LocationUploadBody", $serializer, 2);
            // Both elements are marked non-optional, which is where the required mask value 3
            // comes from.
            generatedDescriptor.addElement("points", false);
            generatedDescriptor.addElement("locationPermission", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Reuses slot 0 of the serializers array, so encoding, decoding and the descriptor's
            // children all share one list serializer.
            return new KSerializer[]{LocationUploadBody.serializers[0], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final LocationUploadBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = LocationUploadBody.serializers;
            List points = null;
            String locationPermission = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The list is decoded with the shared list serializer, and the current value
                    // is handed over as the previous one if the element repeats.
                    points = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], points);
                    seenMask |= 1;
                } else {
                    // Any index other than -1, 0 or 1 is an unknown element and aborts decoding.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    locationPermission = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, locationPermission);
                    seenMask |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new LocationUploadBody(seenMask, points, locationPermission);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LocationUploadBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeSerializableElement(serialDescriptor, 0, LocationUploadBody.serializers[0], value.points);
            // Written even when null, because the element is required and decoding insists on
            // seeing it.
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.locationPermission);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the serializer interface; any other type fails the cast.
            serialize(encoder, (LocationUploadBody) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<LocationUploadBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
