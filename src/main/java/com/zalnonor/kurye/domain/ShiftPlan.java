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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

// Vardiya planı.
public final class ShiftPlan {
    /**
     * startsAt and endsAt are the only fields the decoding constructor demands. name, breakMinutes
     * and label are null when they are absent from input.
     */
    public final String name;
    public final String startsAt;
    public final String endsAt;
    public final Integer breakMinutes;
    public final String label;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // This element order fixes several things at once: the indices in deserialize,
            // serialize and childSerializers, and the mask bits 1, 2, 4, 8 and 16. Reordering one
            // without the others mismatches fields.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftPlan", $serializer, 5);
            // The boolean marks an element that may be missing. startsAt and endsAt pass false,
            // matching the check against 6 in the constructor.
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.addElement("startsAt", false);
            pluginGeneratedSerialDescriptor.addElement("endsAt", false);
            pluginGeneratedSerialDescriptor.addElement("breakMinutes", true);
            pluginGeneratedSerialDescriptor.addElement("label", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entries follow the element order. Only startsAt and endsAt use the string serializer
            // directly; the other three go through getNullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final ShiftPlan deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            boolean zDecodeDoneWithContent = true;
            String str = null;
            String str6 = null;
            String str7 = null;
            Integer num3 = null;
            String str8 = null;
            // Despite its name, this collects one bit per element seen and becomes the mask passed
            // to the constructor.
            int iDecodeElementIndex = 0;
            while (zDecodeDoneWithContent) {
                // The loop runs until t returns -1. Elements may arrive in any order, and each one
                // sets its own bit.
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    zDecodeDoneWithContent = false;
                } else if (iDecodeElementIndex2 == 0) {
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    str7 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    iDecodeElementIndex |= 2;
                } else if (iDecodeElementIndex2 == 2) {
                    str6 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    iDecodeElementIndex |= 4;
                } else if (iDecodeElementIndex2 == 3) {
                    num3 = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, num3);
                    iDecodeElementIndex |= 8;
                } else {
                    if (iDecodeElementIndex2 != 4) {
                        // Any index outside 0..4 is rejected, with that index carried in the
                        // exception.
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    str8 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, str8);
                    iDecodeElementIndex |= 16;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Arguments are name, startsAt, endsAt, breakMinutes, label, so str7 (index 1) comes
            // before str6 (index 2).
            return new ShiftPlan(iDecodeElementIndex, str, str7, str6, num3, str8);
        }

        public final void serialize(Encoder encoder, ShiftPlan value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // A null optional field is skipped unless y returns true. Decoding then restores null,
            // so the value round-trips.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.name != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.name);
            }
            // startsAt and endsAt are always written, because decoding refuses input without them.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.startsAt);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, value.endsAt);
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.breakMinutes != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.breakMinutes);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.label != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.label);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ShiftPlan) o);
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

    // i: çözülen alanların bit maskesi
    public ShiftPlan(int i, String str, String str2, String str3, Integer num, String str4) {
        // The mask 6 is bits 2 and 4, startsAt and endsAt. For example, input with only name and
        // startsAt gives mask 3, and 3 & 6 = 2, so construction stops here.
        if (6 != (i & 6)) {
            PluginExceptionsKt.throwMissingFieldException(i, 6, $serializer.INSTANCE.getDescriptor());
            // This is reached only if the call above returns. No instance is built without both
            // required fields.
            throw null;
        }
        if ((i & 1) == 0) {
            this.name = null;
        } else {
            this.name = str;
        }
        this.startsAt = str2;
        this.endsAt = str3;
        if ((i & 8) == 0) {
            this.breakMinutes = null;
        } else {
            this.breakMinutes = num;
        }
        if ((i & 16) == 0) {
            this.label = null;
        } else {
            this.label = str4;
        }
    }

    /**
     * When label is null, this joins startsAt, an en dash (char 8211) and endsAt; startsAt "A" and
     * endsAt "B" give "A–B". An empty label is returned as it is, not replaced.
     */
    public final String displayLabel() {
        String str = this.label;
        if (str == null) {
            return startsAt + (char) 8211 + endsAt;
        }
        return str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftPlan)) {
            return false;
        }
        ShiftPlan shiftPlan = (ShiftPlan) other;
        // All five fields are compared, and hashCode combines the same five, so equal plans hash
        // equally.
        return Intrinsics.areEqual(this.name, shiftPlan.name) && Intrinsics.areEqual(this.startsAt, shiftPlan.startsAt) && Intrinsics.areEqual(this.endsAt, shiftPlan.endsAt) && Intrinsics.areEqual(this.breakMinutes, shiftPlan.breakMinutes) && Intrinsics.areEqual(this.label, shiftPlan.label);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int iHashCode = (((str == null ? 0 : str.hashCode()) * 31 + this.startsAt.hashCode()) * 31 + this.endsAt.hashCode()) * 31;
        Integer num = this.breakMinutes;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.label;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.startsAt;
        String str3 = this.endsAt;
        Integer num = this.breakMinutes;
        String str4 = this.label;
        StringBuilder sb = new StringBuilder("ShiftPlan(name=");
        sb.append(str);
        sb.append(", startsAt=");
        sb.append(str2);
        sb.append(", endsAt=");
        sb.append(str3);
        sb.append(", breakMinutes=");
        sb.append(num);
        sb.append(", label=");
        return sb.append(str4).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<ShiftPlan> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
