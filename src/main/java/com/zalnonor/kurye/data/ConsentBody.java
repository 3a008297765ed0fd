/*
 * Carries one required boolean, accepted, as a consent request body, together with its
 * kotlinx.serialization serializer. Code that builds it directly uses the no-argument constructor,
 * which always sends true. Decoding goes through the mask constructor, which rejects input that
 * lacks the field.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class ConsentBody {
    public static final Companion Companion = new Companion();
    public final boolean accepted;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.ConsentBody", INSTANCE, 1);
            // false marks the element as required, which the mask check in ConsentBody(int,
            // boolean) enforces.
            serialDescriptor.addElement("accepted", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ConsentBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean reading = true;
            boolean accepted = false;
            int mask = 0;
            // Any index other than 0 or -1 throws UnknownFieldException; if accepted appears
            // twice, the last value wins.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    accepted = input.decodeBooleanElement(descriptor, 0);
                    mask = 1;
                }
            }
            input.endStructure(descriptor);
            // If accepted never appeared, mask is still 0 and the constructor throws
            // MissingFieldException.
            return new ConsentBody(mask, accepted);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ConsentBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Always written, even when false; no element is skipped as a default here.
            output.encodeBooleanElement(descriptor, 0, value.accepted);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConsentBody) value);
        }
    }

    /**
     * Consent created from code is always an acceptance.
     */
    public ConsentBody() {
        this.accepted = true;
    }

    public ConsentBody(int mask, boolean accepted) {
        // Bit 1 stands for accepted; with mask 0 the library reports the field as missing. The
        // throw null after it is never reached, because that call always throws.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accepted = accepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentBody)) {
            return false;
        }
        return this.accepted == ((ConsentBody) obj).accepted;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, matching the equals above.
        return Boolean.hashCode(this.accepted);
    }

    @Override
    public final String toString() {
        return "ConsentBody(accepted=" + this.accepted + ')';
    }

    public static final class Companion {
        public final KSerializer<ConsentBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
