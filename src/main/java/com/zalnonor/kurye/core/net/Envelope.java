/*
 * Wraps a response of any element type T as an object with a required "data" property and an
 * optional "meta" object, whose only property, "replayed", is a nullable Boolean. Because T
 * varies, Companion.serializer builds a fresh $serializer around the caller's serializer for T.
 * That instance reads "data" with the T serializer and "meta" with the Meta.$serializer singleton.
 * Both decoders track present properties in a bit mask and pass it to the public constructors,
 * which throw when "data" is missing and fill absent optional values with null. A static
 * descriptor, independent of any T, lets the Envelope constructor report a missing "data" without
 * a serializer instance.
 */
package com.zalnonor.kurye.core.net;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Backend Envelope<T> → { "data": T, "meta"?: { "replayed"?: Boolean } }.
 */
public final class Envelope<T> {
    public static final Companion Companion = new Companion();
    // Kotlin callers write Envelope.serializer(ser): for them the nested Companion class hides the field.
    public static <T> KSerializer<Envelope<T>> serializer(KSerializer<T> typeSerial0) {
        return Companion.serializer(typeSerial0);
    }
    // Eksik alan hatasında kullanılan, serializer örneğine bağlı olmayan tanımlayıcı
    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * Typed as Object because T is erased at run time. Its value comes from the T serializer held
     * by $serializer, and it can be null only if that serializer produces null.
     */
    public final Object data;
    /**
     * Null when "meta" is absent or sent as JSON null.
     */
    public final Meta meta;

    @Override
    public final String toString() {
        return "Envelope(data=" + this.data + ", meta=" + this.meta + ")";
    }

    @Override
    public final int hashCode() {
        // Both parts are null-checked because data can be null for a nullable T and meta is
        // optional. They are combined as data hash * 31 + meta hash.
        return ((this.data == null ? 0 : this.data.hashCode()) * 31) + (this.meta != null ? this.meta.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check ignores T, so envelopes built for different element types compare
        // equal when their data and meta are equal.
        if (!(obj instanceof Envelope)) {
            return false;
        }
        Envelope envelope = (Envelope) obj;
        if (!Intrinsics.areEqual(this.data, envelope.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.meta, envelope.meta);
    }

    public static final class Meta {
        public static final Companion Companion = new Companion();

        /**
         * Three states: true, false, or null when the key is absent or explicitly null.
         */
        public final Boolean replayed;

        /**
         * Mask value 1 means "replayed" was read. For example, {} gives seen 0 and replayed null,
         * while {"replayed":false} gives seen 1 and false.
         */
        public Meta(int seen, Boolean replayed) {
            if ((seen & 1) == 0) {
                this.replayed = null;
            } else {
                this.replayed = replayed;
            }
        }

        @Override
        public final String toString() {
            return "Meta(replayed=" + this.replayed + ")";
        }

        @Override
        public final int hashCode() {
            return this.replayed == null ? 0 : this.replayed.hashCode();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Meta)) {
                return false;
            }
            Meta meta = (Meta) obj;
            return Intrinsics.areEqual(this.replayed, meta.replayed);
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final int $stable = 8;
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;

            static {
                // The single element is optional, so an empty meta object {} is accepted.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.core.net.Envelope.Meta", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("replayed", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final Meta deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
                Boolean replayed = null;
                boolean reading = true;
                int seen = 0;
                while (reading) {
                    int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    if (iDecodeElementIndex == -1) {
                        reading = false;
                    } else {
                        if (iDecodeElementIndex != 0) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        // The nullable element call lets "replayed": null decode without error,
                        // and it still sets mask value 1.
                        replayed = (Boolean) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, replayed);
                        seen |= 1;
                    }
                }
                compositeDecoderBeginStructure.endStructure(serialDescriptor);
                return new Meta(seen, replayed);
            }

            public final void serialize(Encoder encoder, Meta self) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                // Example: when defaults are not requested, a Meta with replayed null encodes as
                // {}.
                if (output.shouldEncodeElementDefault(serialDescriptor, 0) || self.replayed != null) {
                    output.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, self.replayed);
                }
                output.endStructure(serialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Meta) value);
            }
        }

        public static final class Companion {
            public final KSerializer<Meta> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    public static final class Companion {
        /**
         * Returns a new serializer on each call, because the serializer for T is held per
         * instance.
         */
        public final <T> KSerializer<Envelope<T>> serializer(KSerializer<T> typeSerial0) {
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            return new $serializer<>(typeSerial0);
        }
    }

    public static final class $serializer<T> implements GeneratedSerializer {
        public static final int $stable = 8;
        private final SerialDescriptor descriptor;
        /**
         * Holds the serializer for T. It is assigned in the public constructor after this() has
         * built the descriptor, and it is not reassigned afterwards.
         */
        private KSerializer typeSerial0;

        private $serializer() {
            // The descriptor receives this serializer as its source of child and type-parameter
            // serializers. "data" is flagged required (false) and "meta" optional (true), matching
            // mask values 1 and 2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.core.net.Envelope", this, 2);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("meta", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private final KSerializer getTypeSerial0() {
            return this.typeSerial0;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // Reports typeSerial0 as the one type argument of Envelope.
            return new KSerializer[]{this.typeSerial0};
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order matches the descriptor: index 0 is the serializer for T and index 1 the
            // nullable Meta serializer.
            return new KSerializer[]{this.typeSerial0, BuiltinSerializersKt.getNullable(Meta.$serializer.INSTANCE)};
        }

        @Override
        public final Envelope<T> deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            Object data = null;
            boolean reading = true;
            int seen = 0;
            Meta meta = null;
            // Index 0 decodes "data" with the T serializer and ORs in 1. Index 1 decodes "meta",
            // which may be null, and ORs in 2. -1 ends the loop, and any other index raises
            // UnknownFieldException.
            while (reading) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex == -1) {
                    reading = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        if (iDecodeElementIndex != 1) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        meta = (Meta) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, Meta.$serializer.INSTANCE, meta);
                        seen |= 2;
                    } else {
                        data = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, this.typeSerial0, data);
                        seen |= 1;
                    }
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Example: {"data":5} leaves seen at 1 and meta null. {"meta":{}} leaves seen at 2, so
            // the constructor throws for the missing "data".
            return new Envelope<>(seen, data, meta);
        }

        public final void serialize(Encoder encoder, Envelope<T> value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // "data" is written unconditionally because it has no default. "meta" follows only
            // when it is non-null or when the encoder asks for defaults.
            output.encodeSerializableElement(serialDescriptor, 0, this.typeSerial0, value.data);
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.meta != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, Meta.$serializer.INSTANCE, value.meta);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast carries the untyped KSerializer entry point over to the typed overload; a
            // value that is not an Envelope fails here with ClassCastException.
            serialize(encoder, (Envelope) value);
        }

        /**
         * Companion.serializer calls this constructor. this() runs first, so the descriptor
         * already exists when typeSerial0 is checked and stored.
         */
        public $serializer(KSerializer typeSerial0) {
            this();
            Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
            this.typeSerial0 = typeSerial0;
        }
    }

    static {
        // Same two elements and optional flags as the per-instance descriptor, but built with no
        // serializer. In this file only the constructor uses it, to name the missing field.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.core.net.Envelope", null, 2);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("meta", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Mask value 1 marks "data" and value 2 marks "meta". A call with seen 2 throws before any
     * field is set, while seen 3 keeps both arguments.
     */
    public Envelope(int seen, Object data, Meta envelopeMeta) {
        // bit 0: "data" alanı zorunludur
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            throw null;
        }
        this.data = data;
        // Without mask value 2, the envelopeMeta argument is ignored and meta is null.
        if ((seen & 2) == 0) {
            this.meta = null;
        } else {
            this.meta = envelopeMeta;
        }
    }
}
