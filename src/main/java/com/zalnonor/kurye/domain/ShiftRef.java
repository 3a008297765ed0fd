/*
 * Holds an optional integer id and an optional startedAt string, and converts them to and from
 * kotlinx.serialization formats through the nested $serializer singleton that Companion.serializer
 * returns. Neither element is required, so decoding never throws for a missing field, and an empty
 * structure yields a reference with both values null. Decoding marks each element it reads in a
 * bit mask and passes the mask to the mask constructor, which nulls any value whose bit is clear.
 * The two-argument constructor takes values directly for code that builds a reference itself.
 * Encoding skips null values unless the format asks for defaults.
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

// Vardiya kimliği (açık / kapalı vardiya). Alanlar isteğe bağlı.
public final class ShiftRef {
    /**
     * Boxed Integer, so absence can be told apart from 0; null when the id element is missing.
     */
    public final Integer id;
    /**
     * Kept as the raw string from the input; nothing here parses or checks its form.
     */
    public final String startedAt;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // Two elements, both added with the optional flag true, which is why the mask
            // constructor has no missing-field check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftRef", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("startedAt", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index order matches the descriptor: a nullable Int for id, then a nullable String
            // for startedAt.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final ShiftRef deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String startedAt = null;
            Integer id = null;
            // Bit 1 marks id and bit 2 marks startedAt; reading both gives 3.
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated index overwrites the earlier value.
                    id = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, id);
                    seen |= 1;
                } else {
                    // Indexes other than 0 and 1, including negative codes other than -1, throw
                    // UnknownFieldException.
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    startedAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, startedAt);
                    seen |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            // For input holding only startedAt, seen is 2, so the result has id null and the
            // decoded startedAt.
            return new ShiftRef(seen, id, startedAt);
        }

        public final void serialize(Encoder encoder, ShiftRef value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // A null field is skipped unless shouldEncodeElementDefault returns true, and decoding maps the missing element
            // back to null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, value.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.startedAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.startedAt);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ShiftRef) value);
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

    // seen: çözülen alanların bit maskesi
    public ShiftRef(int seen, Integer id, String startedAt) {
        // With no required element, seen 0 is valid and gives a reference with both fields null.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
    }

    /**
     * Stores both arguments as given, nulls included; this matches the mask constructor called
     * with seen 3.
     */
    public ShiftRef(Integer id, String startedAt) {
        this.id = id;
        this.startedAt = startedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftRef)) {
            return false;
        }
        ShiftRef shiftRef = (ShiftRef) other;
        // Equal only when both id and startedAt match, with two nulls counting as a match.
        return Intrinsics.areEqual(this.id, shiftRef.id) && Intrinsics.areEqual(this.startedAt, shiftRef.startedAt);
    }

    @Override
    public final int hashCode() {
        Integer id = this.id;
        // For id 5 and startedAt null: 5 * 31 + 0 = 155.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String startedAt = this.startedAt;
        return idHash + (startedAt != null ? startedAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nulls print as the word null.
        return "ShiftRef(id=" + this.id + ", startedAt=" + this.startedAt + ")";
    }

    public static final class Companion {
        public final KSerializer<ShiftRef> serializer() {
            // Returns the single shared serializer.
            return $serializer.INSTANCE;
        }
    }
}
