/*
 * Holds one location fix as an immutable value: latitude, longitude, optional accuracy, speed,
 * heading and battery, and a recordedAt string. It carries its own kotlinx.serialization
 * serializer. Decoding goes through $serializer.deserialize, which reads elements in whatever
 * order the decoder yields them and records each one in a bit mask. It then hands the mask and the
 * values to the mask-taking constructor, which rejects input lacking latitude, longitude or
 * recordedAt and sets absent optional fields to null. Encoding always writes the three required
 * fields, and writes the optional ones only when non-null or when the format asks for defaults.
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

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class LocationPointPayload {
    public static final Companion Companion = new Companion();
    public final double latitude;
    public final double longitude;
    /**
     * The four boxed fields from here on are the optional ones. They are null when absent from
     * decoded input or passed as null, and are then left out of the encoded form unless the format
     * encodes defaults.
     */
    public final Double accuracyM;
    public final Double speedMps;
    public final Integer heading;
    public final Integer battery;
    /**
     * Required element; it is stored exactly as the string given, with no parsing or format check
     * here.
     */
    public final String recordedAt;

    // Used by the serializer: each bit of seenMask marks a field that was present in the input.
    public LocationPointPayload(int seenMask, double latitude, double longitude, Double accuracyM, Double speedMps, Integer heading, Integer battery, String recordedAt) {
        // 67 is bits 1, 2 and 64, that is latitude, longitude and recordedAt, the three required
        // elements. For example, a mask of 3 (recordedAt missing) gives 3 & 67 = 3, which is not
        // 67, so the missing-field exception is raised.
        if (67 != (seenMask & 67)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 67, LocationPointPayload.$serializer.INSTANCE.getDescriptor());
            // Ends the branch after the throwing helper, so Java's definite-assignment rules for
            // the final fields are met.
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
        // Bit 4 is accuracyM (element 2). When it is clear, the passed value is ignored and the
        // field becomes null, the same as the optional element's default; bits 8, 16 and 32 below
        // do the same for the next three fields.
        if ((seenMask & 4) == 0) {
            this.accuracyM = null;
        } else {
            this.accuracyM = accuracyM;
        }
        if ((seenMask & 8) == 0) {
            this.speedMps = null;
        } else {
            this.speedMps = speedMps;
        }
        if ((seenMask & 16) == 0) {
            this.heading = null;
        } else {
            this.heading = heading;
        }
        if ((seenMask & 32) == 0) {
            this.battery = null;
        } else {
            this.battery = battery;
        }
        this.recordedAt = recordedAt;
    }

    /**
     * Builds a payload directly, with no presence or null checks; every nullable argument is
     * stored as given.
     */
    public LocationPointPayload(double latitude, double longitude, Double accuracyM, Double speedMps, Integer heading, Integer battery, String recordedAt) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracyM = accuracyM;
        this.speedMps = speedMps;
        this.heading = heading;
        this.battery = battery;
        this.recordedAt = recordedAt;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationPointPayload)) return false;
        LocationPointPayload locationPointPayload = (LocationPointPayload) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equality agrees with Double.hashCode.
        if (Double.compare(this.latitude, locationPointPayload.latitude) != 0) return false;
        if (Double.compare(this.longitude, locationPointPayload.longitude) != 0) return false;
        // Boxed optionals are compared with null-safe equality, so two nulls count as equal.
        if (!Intrinsics.areEqual(this.accuracyM, locationPointPayload.accuracyM)) return false;
        if (!Intrinsics.areEqual(this.speedMps, locationPointPayload.speedMps)) return false;
        if (!Intrinsics.areEqual(this.heading, locationPointPayload.heading)) return false;
        if (!Intrinsics.areEqual(this.battery, locationPointPayload.battery)) return false;
        return Intrinsics.areEqual(this.recordedAt, locationPointPayload.recordedAt);
    }

    public int hashCode() {
        // Usual h = h * 31 + x fold over all seven fields in declaration order; a null optional
        // contributes 0.
        int result = Double.hashCode(this.latitude);
        int longitudeHash = ((result * 31) + Double.hashCode(this.longitude)) * 31;
        Double accuracyM = this.accuracyM;
        int accuracyMHash = (longitudeHash + (accuracyM != null ? Double.hashCode(accuracyM.doubleValue()) : 0)) * 31;
        Double speedMps = this.speedMps;
        int speedMpsHash = (accuracyMHash + (speedMps != null ? Double.hashCode(speedMps.doubleValue()) : 0)) * 31;
        Integer heading = this.heading;
        int headingHash = (speedMpsHash + (heading != null ? heading.hashCode() : 0)) * 31;
        Integer battery = this.battery;
        return ((headingHash + (battery != null ? battery.hashCode() : 0)) * 31) + this.recordedAt.hashCode();
    }

    public String toString() {
        return "LocationPointPayload(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracyM=" + this.accuracyM + ", speedMps=" + this.speedMps + ", heading=" + this.heading + ", battery=" + this.battery + ", recordedAt=" + this.recordedAt + ")";
    }

    /**
     * Stateless singleton serializer shared through INSTANCE. Its descriptor lists seven elements
     * whose indexes 0 to 6 are used by deserialize, serialize and the presence mask, where bit = 1
     * << index.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of addElement calls fixes the element indexes. The boolean marks optional
            // elements, true for the four nullable fields, so a decoder may omit them.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.LocationPointPayload", $serializer, 7);
            generatedDescriptor.addElement("latitude", false);
            generatedDescriptor.addElement("longitude", false);
            generatedDescriptor.addElement("accuracyM", true);
            generatedDescriptor.addElement("speedMps", true);
            generatedDescriptor.addElement("heading", true);
            generatedDescriptor.addElement("battery", true);
            generatedDescriptor.addElement("recordedAt", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Serializers in element order: plain ones for the two required doubles and the
            // string, nullable wrappers for the four optional fields.
            return new KSerializer[]{doubleSerializer, doubleSerializer, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE};
        }

        @Override
        public final LocationPointPayload deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // These initial values survive only when the constructor's mask logic keeps them; a
            // required field still at its initial value means its bit is unset, and the
            // constructor throws.
            double latitude = 0.0d;
            double longitude = 0.0d;
            String recordedAt = null;
            Double accuracyM = null;
            Double speedMps = null;
            Integer heading = null;
            Integer battery = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                // -1 means the decoder has no more elements. Other values are descriptor indexes,
                // and any index outside 0 to 6 throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        latitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        longitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        // An explicit null still sets bit 4, so present-but-null and absent both
                        // end up as null. The earlier value is passed in case the element repeats.
                        accuracyM = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, accuracyM);
                        seenMask |= 4;
                        break;
                    case 3:
                        speedMps = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, speedMps);
                        seenMask |= 8;
                        break;
                    case 4:
                        heading = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, heading);
                        seenMask |= 16;
                        break;
                    case 5:
                        battery = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, battery);
                        seenMask |= 32;
                        break;
                    case 6:
                        recordedAt = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                        seenMask |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Presence checks happen in the constructor after endStructure, so a missing required
            // field is reported only once the whole object has been consumed.
            return new LocationPointPayload(seenMask, latitude, longitude, accuracyM, speedMps, heading, battery, recordedAt);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LocationPointPayload value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeDoubleElement(serialDescriptor, 0, value.latitude);
            output.encodeDoubleElement(serialDescriptor, 1, value.longitude);
            // Optional elements are skipped when null unless the format requests defaults. For
            // example, speedMps = null with defaults off writes nothing for index 3, and decoding
            // that output gives null again.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.accuracyM != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, DoubleSerializer.INSTANCE, value.accuracyM);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.speedMps != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, value.speedMps);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.heading != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, value.heading);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.battery != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, value.battery);
            }
            // recordedAt goes through the non-nullable string encoder, unlike the optional fields.
            output.encodeStringElement(serialDescriptor, 6, value.recordedAt);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocationPointPayload) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Entry point for callers that need this class's serializer; it always returns the same
         * singleton.
         */
        public final KSerializer<LocationPointPayload> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
