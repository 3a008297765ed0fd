/*
 * Holds five values (name, startsAt, endsAt, breakMinutes, label) and converts them to and from
 * kotlinx.serialization formats through the nested $serializer singleton, which
 * Companion.serializer returns. Decoding reads elements in whatever order the decoder yields them
 * and records each one in a bit mask. It then passes the values and the mask to the mask
 * constructor, which rejects input lacking startsAt or endsAt and nulls each optional field whose
 * bit is clear. Encoding always writes the two time strings and skips null optional fields unless
 * the format asks for defaults. displayLabel, equals, hashCode and toString all read the same five
 * fields.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

// Vardiya planı.
public final class ShiftPlan {
    /**
     * Optional element 0, null when the input leaves it out; equals, hashCode and toString treat
     * null as a value of its own.
     */
    public final String name;
    /**
     * Required element 1, read with decodeStringElement, so a decoded plan never holds null here;
     * hashCode calls startsAt.hashCode() directly and depends on that.
     */
    public final String startsAt;
    /**
     * Required element 2, under the same rule as startsAt, and the second half of the fallback
     * text built by displayLabel.
     */
    public final String endsAt;
    /**
     * Optional element 3, boxed so that an absent value can stay null rather than becoming 0.
     */
    public final Integer breakMinutes;
    /**
     * Optional element 4; when null, displayLabel builds its text from the two times instead.
     */
    public final String label;

    public static final Companion Companion = new Companion();

    /**
     * Single shared serializer: the static block builds INSTANCE and the descriptor once, and the
     * private constructor keeps it the only instance.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // Declares five elements, and their order here fixes the indexes 0 to 4 used by
            // childSerializers, deserialize and serialize, so adding or reordering an element
            // means changing all of them together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftPlan", $serializer, 5);
            // The boolean is the optional flag: true for name, breakMinutes and label, and false
            // for the two time strings, which matches the mask 6 checked in the constructor.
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
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Locals start at null; a value stays null only when its element never arrives, and
            // the constructor then ignores it because its bit is clear.
            String name = null;
            String endsAt = null;
            String startsAt = null;
            Integer breakMinutes = null;
            String label = null;
            // Each element read sets bit 1 << index: name 1, startsAt 2, endsAt 4, breakMinutes 8,
            // label 16; input holding only startsAt and endsAt ends with seen 6.
            int seen = 0;
            while (reading) {
                // The loop runs until decodeElementIndex returns -1. Elements may arrive in any order, and each one
                // sets its own bit.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // If an element index repeats, the later value overwrites the earlier one and
                    // the bit simply stays set.
                    name = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, name);
                    seen |= 1;
                } else if (index == 1) {
                    startsAt = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    endsAt = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    breakMinutes = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, breakMinutes);
                    seen |= 8;
                } else {
                    // Any index outside 0 to 4, including a negative code other than -1, ends
                    // decoding with UnknownFieldException.
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    label = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, label);
                    seen |= 16;
                }
            }
            // endStructure closes the structure opened by beginStructure and has to run after the
            // loop, before the object is built.
            input.endStructure(serialDescriptor);
            // Missing-field checks happen in the constructor rather than here, so a plan without
            // startsAt or endsAt throws at this call.
            return new ShiftPlan(seen, name, startsAt, endsAt, breakMinutes, label);
        }

        public final void serialize(Encoder encoder, ShiftPlan value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A null optional field is skipped unless shouldEncodeElementDefault returns true. Decoding then restores null,
            // so the value round-trips.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.name != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.name);
            }
            // The required strings are written unconditionally, in index order between the
            // optional elements.
            output.encodeStringElement(serialDescriptor, 1, value.startsAt);
            output.encodeStringElement(serialDescriptor, 2, value.endsAt);
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.breakMinutes != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, value.breakMinutes);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.label != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, value.label);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload for the serializer interface; it casts and delegates, so any
            // argument that is not a ShiftPlan throws ClassCastException.
            serialize(encoder, (ShiftPlan) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ShiftPlan has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen: çözülen alanların bit maskesi
    public ShiftPlan(int seen, String name, String startsAt, String endsAt, Integer breakMinutes, String label) {
        // 6 is bits 2 and 4, startsAt and endsAt; with seen 2 (endsAt missing), 2 & 6 is 2, not 6,
        // so a MissingFieldException naming the absent field is thrown.
        if (6 != (seen & 6)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 6, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this throw only tells Java that the
            // constructor ends here, so the final fields need no assignment on this path.
            throw null;
        }
        // A clear bit means the element was absent, so the argument is ignored and null stored; a
        // caller building a plan by hand must pass 31 to keep all five values.
        if ((seen & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        if ((seen & 8) == 0) {
            this.breakMinutes = null;
        } else {
            this.breakMinutes = breakMinutes;
        }
        if ((seen & 16) == 0) {
            this.label = null;
        } else {
            this.label = label;
        }
    }

    /**
     * Returns label when present; otherwise it joins startsAt and endsAt with an en dash, so 09:00
     * and 17:00 give 09:00–17:00. The char is appended to a String, so it joins as text rather
     * than adding as a number.
     */
    public final String displayLabel() {
        String label = this.label;
        if (label == null) {
            return startsAt + '\u2013' + endsAt;
        }
        return label;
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
        // Compares all five fields, with areEqual treating two nulls as equal.
        return Intrinsics.areEqual(this.name, shiftPlan.name) && Intrinsics.areEqual(this.startsAt, shiftPlan.startsAt) && Intrinsics.areEqual(this.endsAt, shiftPlan.endsAt) && Intrinsics.areEqual(this.breakMinutes, shiftPlan.breakMinutes) && Intrinsics.areEqual(this.label, shiftPlan.label);
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Accumulates a 31-based hash in field order, where a null name contributes 0.
        int endsAtHash = (((name == null ? 0 : name.hashCode()) * 31 + this.startsAt.hashCode()) * 31 + this.endsAt.hashCode()) * 31;
        Integer breakMinutes = this.breakMinutes;
        int breakMinutesHash = (endsAtHash + (breakMinutes == null ? 0 : breakMinutes.hashCode())) * 31;
        String label = this.label;
        return breakMinutesHash + (label != null ? label.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String name = this.name;
        String startsAt = this.startsAt;
        String endsAt = this.endsAt;
        Integer breakMinutes = this.breakMinutes;
        String label = this.label;
        // Prints every field in declaration order, with nulls shown as null.
        StringBuilder sb = new StringBuilder("ShiftPlan(name=");
        sb.append(name);
        sb.append(", startsAt=");
        sb.append(startsAt);
        sb.append(", endsAt=");
        sb.append(endsAt);
        sb.append(", breakMinutes=");
        sb.append(breakMinutes);
        sb.append(", label=");
        return sb.append(label).append(")").toString();
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer instance, the entry point for encoding or decoding a
         * ShiftPlan.
         */
        public final KSerializer<ShiftPlan> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
