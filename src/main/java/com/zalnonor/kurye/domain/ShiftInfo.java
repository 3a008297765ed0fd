/*
 * Describes a shift by its integer id, optional start and end strings, and an optional day-end
 * total of type Money, and maps it to and from kotlinx.serialization formats via the nested
 * $serializer. deserialize gathers fields by element index into a seen bitmask. The seen-bits
 * constructor then throws if id is missing and sets any absent optional field to null. serialize
 * writes id every time and writes each optional field only when it is non-null or the encoder asks
 * for defaults, so nulls come back as absences and decode to null again.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import money.MoneySerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Only id is required. Indices id 0, startedAt 1, endedAt 2 and posDayEndTotal 3 match seen bits
 * 1, 2, 4 and 8 and the order of the addElement calls.
 */
public final class ShiftInfo {
    public static final Companion Companion = new Companion();
    /**
     * Null when absent from the input or sent as null.
     */
    public final String endedAt;
    public final int id;
    /**
     * Typed as Money, but read and written through MoneySerializer.
     */
    public final Money posDayEndTotal;
    /**
     * Follows the same absent-or-null rule as endedAt and is stored as a plain string, with no
     * parsing here.
     */
    public final String startedAt;

    public static final class Companion {
        public final KSerializer<ShiftInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftInfo)) {
            return false;
        }
        ShiftInfo shiftInfo = (ShiftInfo) other;
        // id is compared by value and the three nullable fields with null-aware equality.
        return this.id == shiftInfo.id && Intrinsics.areEqual(this.startedAt, shiftInfo.startedAt) && Intrinsics.areEqual(this.endedAt, shiftInfo.endedAt) && Intrinsics.areEqual(this.posDayEndTotal, shiftInfo.posDayEndTotal);
    }

    @Override
    public final int hashCode() {
        // Example: id 7 with all other fields null gives 7 * 31 = 217, then 217 * 31 = 6727, then
        // 6727 * 31 = 208537, plus 0 for the total.
        int idHash = Integer.hashCode(this.id) * 31;
        String startedAt = this.startedAt;
        int startedHash = (idHash + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        String endedAt = this.endedAt;
        int endedHash = (startedHash + (endedAt == null ? 0 : endedAt.hashCode())) * 31;
        Money total = this.posDayEndTotal;
        return endedHash + (total != null ? total.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShiftInfo(id=" + this.id + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt + ", posDayEndTotal=" + this.posDayEndTotal + ")";
    }

    // Used by the serializer; id is required, the other fields are optional.
    public ShiftInfo(int seen, int id, String startedAt, String endedAt, Money posDayEndTotal) {
        // The mask 1 is id's bit. Example: seen = 6 (both timestamps, no id) gives 6 & 1 = 0, and
        // since 1 != 0 the constructor throws.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If PluginExceptionsKt.throwMissingFieldException returns normally, throw null still stops construction before any field is
            // set.
            throw null;
        }
        // Stored only after the id check passes. The optional fields below fall back to null when
        // their bit is clear.
        this.id = id;
        if ((seen & 2) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 4) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = endedAt;
        }
        if ((seen & 8) == 0) {
            this.posDayEndTotal = null;
        } else {
            this.posDayEndTotal = posDayEndTotal;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 4 matches the addElement calls. id is the only element passed false, which
            // makes it required.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftInfo", INSTANCE, 4);
            desc.addElement("id", false);
            desc.addElement("startedAt", true);
            desc.addElement("endedAt", true);
            desc.addElement("posDayEndTotal", true);
            descriptor = desc;
        }

        @Override
        public final ShiftInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            // Placeholder; without bit 1 the constructor throws, so this value never reaches an
            // instance.
            int id = 0;
            String startedAt = null;
            String endedAt = null;
            Money posDayEndTotal = null;
            int reading = 1;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // Optional fields go through input.decodeNullableSerializableElement with their earlier value
                                // passed in; only id uses input.decodeIntElement.
                                posDayEndTotal = (Money) input.decodeNullableSerializableElement(descriptor, 3, MoneySerializer.INSTANCE, posDayEndTotal);
                                seen |= 8;
                                continue;
                            }
                            // An explicit null in the input sets bit 4 and still yields null, the
                            // same as an absent field.
                            endedAt = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, endedAt);
                            seen |= 4;
                            continue;
                        }
                        startedAt = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, startedAt);
                        seen |= 2;
                        continue;
                    }
                    // decodeIntElement takes no earlier value, so if id appears twice, only the
                    // last value read is kept.
                    id = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Example: input with id 3 and endedAt only gives seen = 1 | 4 = 5, so startedAt and
            // posDayEndTotal become null.
            return new ShiftInfo(seen, id, startedAt, endedAt, posDayEndTotal);
        }

        public final void serialize(Encoder encoder, ShiftInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Id is always written. Each optional field after it is skipped when null, unless
            // output.shouldEncodeElementDefault returns true.
            output.encodeIntElement(descriptor, 0, value.id);
            boolean encodeDefaultStartedAt = output.shouldEncodeElementDefault(descriptor, 1);
            String startedAt = value.startedAt;
            // When defaults are forced, a null startedAt is written as an explicit null; otherwise
            // a null is left out and decodes back to null.
            if (encodeDefaultStartedAt || startedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, startedAt);
            }
            boolean encodeDefaultEndedAt = output.shouldEncodeElementDefault(descriptor, 2);
            String endedAt = value.endedAt;
            if (encodeDefaultEndedAt || endedAt != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, endedAt);
            }
            boolean encodeDefaultTotal = output.shouldEncodeElementDefault(descriptor, 3);
            Money posDayEndTotal = value.posDayEndTotal;
            if (encodeDefaultTotal || posDayEndTotal != null) {
                // The total goes through MoneySerializer.INSTANCE here as in deserialize, so both
                // directions use the same form.
                output.encodeNullableSerializableElement(descriptor, 3, MoneySerializer.INSTANCE, posDayEndTotal);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ShiftInfo) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // One StringSerializer instance backs both timestamp wrappers.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer startedAtSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer endedAtSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
            // Optional fields get serializers wrapped with getNullable, while id uses IntSerializer.INSTANCE as is. Order
            // must stay id, startedAt, endedAt, posDayEndTotal.
            KSerializer totalSerializer = BuiltinSerializersKt.getNullable(MoneySerializer.INSTANCE);
            return new KSerializer[]{IntSerializer.INSTANCE, startedAtSerializer, endedAtSerializer, totalSerializer};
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
