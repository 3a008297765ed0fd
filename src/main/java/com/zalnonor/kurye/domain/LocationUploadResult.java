/*
 * Carries the reply to a location upload: an accepted count, an onShift flag and an optional
 * interval in seconds. The nested $serializer maps it to and from kotlinx.serialization formats.
 * The one constructor takes a seen bitmask from deserialize and fills missing fields with 0, true
 * and null. serialize writes a field only when it differs from that fill value or when the encoder
 * asks for defaults, so absent and default values come back as the same object.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class LocationUploadResult {
    public static final Companion Companion = new Companion();
    /**
     * Becomes 0 when absent from the input.
     */
    public final int accepted;
    /**
     * Boxed so it can be null. Null covers both an interval that was not sent and one sent as an
     * explicit null.
     */
    public final Integer locationIntervalSeconds;
    /**
     * Becomes true, not false, when absent from the input.
     */
    public final boolean onShift;

    public static final class Companion {
        public final KSerializer<LocationUploadResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationUploadResult)) {
            return false;
        }
        LocationUploadResult locationUploadResult = (LocationUploadResult) other;
        // Primitives are compared directly and the boxed interval with null-aware equality, so two
        // null intervals match.
        return this.accepted == locationUploadResult.accepted && this.onShift == locationUploadResult.onShift && Intrinsics.areEqual(this.locationIntervalSeconds, locationUploadResult.locationIntervalSeconds);
    }

    @Override
    public final int hashCode() {
        // Example: accepted 2, onShift true and a null interval give (2 * 31 + 1231) * 31 + 0 =
        // 40083, since Boolean.hashCode(true) is 1231.
        int result = (Integer.hashCode(this.accepted) * 31 + Boolean.hashCode(this.onShift)) * 31;
        Integer locationIntervalSeconds = this.locationIntervalSeconds;
        return result + (locationIntervalSeconds == null ? 0 : locationIntervalSeconds.hashCode());
    }

    @Override
    public final String toString() {
        return "LocationUploadResult(accepted=" + this.accepted + ", onShift=" + this.onShift + ", locationIntervalSeconds=" + this.locationIntervalSeconds + ")";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public LocationUploadResult(int seen, int accepted, boolean onShift, Integer locationIntervalSeconds) {
        // Bit 1 is accepted (index 0), bit 2 is onShift (index 1) and bit 4 is the interval (index
        // 2). A clear bit replaces the passed value with that field's default.
        if ((seen & 1) == 0) {
            this.accepted = 0;
        } else {
            this.accepted = accepted;
        }
        if ((seen & 2) == 0) {
            // Example: seen = 1 means only accepted was read, so onShift becomes true even though
            // deserialize passed its placeholder false.
            this.onShift = true;
        } else {
            this.onShift = onShift;
        }
        if ((seen & 4) == 0) {
            this.locationIntervalSeconds = null;
        } else {
            this.locationIntervalSeconds = locationIntervalSeconds;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 3 must match the addElement calls. All three elements are optional, so any
            // subset of them may appear in the input.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.LocationUploadResult", INSTANCE, 3);
            desc.addElement("accepted", true);
            desc.addElement("onShift", true);
            desc.addElement("locationIntervalSeconds", true);
            descriptor = desc;
        }

        @Override
        public final LocationUploadResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Integer locationIntervalSeconds = null;
            int reading = 1;
            int seen = 0;
            int accepted = 0;
            // Placeholder only; the constructor discards it unless bit 2 is set.
            boolean onShift = false;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Indices above 2 throw; they are not skipped.
                                throw new UnknownFieldException(index);
                            }
                            // The interval is nullable and read through IntSerializer.INSTANCE, so a decoded null
                            // and an absent field both leave it null.
                            locationIntervalSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, locationIntervalSeconds);
                            seen |= 4;
                            continue;
                        }
                        onShift = input.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    // decodeIntElement takes no earlier value, so if accepted appears twice, only
                    // the last value read is kept.
                    accepted = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Example: input holding only accepted = 5 gives seen = 1 and a result of accepted 5,
            // onShift true and a null interval.
            return new LocationUploadResult(seen, accepted, onShift, locationIntervalSeconds);
        }

        public final void serialize(Encoder encoder, LocationUploadResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            boolean encodeDefaultAccepted = output.shouldEncodeElementDefault(descriptor, 0);
            int accepted = value.accepted;
            // An accepted count of 0 is left out unless defaults are forced, and it decodes back
            // to 0.
            if (encodeDefaultAccepted || accepted != 0) {
                output.encodeIntElement(descriptor, 0, accepted);
            }
            boolean encodeDefaultOnShift = output.shouldEncodeElementDefault(descriptor, 1);
            boolean onShift = value.onShift;
            // onShift is written only when it is false or output.shouldEncodeElementDefault returns true, mirroring the
            // true default. Changing one side without the other flips absent values on read.
            if (encodeDefaultOnShift || !onShift) {
                output.encodeBooleanElement(descriptor, 1, onShift);
            }
            boolean encodeDefaultInterval = output.shouldEncodeElementDefault(descriptor, 2);
            Integer locationIntervalSeconds = value.locationIntervalSeconds;
            // A null interval is left out. When defaults are forced, it is written as an explicit
            // null through the nullable path.
            if (encodeDefaultInterval || locationIntervalSeconds != null) {
                output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, locationIntervalSeconds);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LocationUploadResult) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Only the interval serializer is wrapped with getNullable, while accepted uses IntSerializer.INSTANCE
            // directly. Entry order must match the descriptor.
            KSerializer intervalSerializer = BuiltinSerializersKt.getNullable(intSerializer);
            return new KSerializer[]{intSerializer, BooleanSerializer.INSTANCE, intervalSerializer};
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
}
