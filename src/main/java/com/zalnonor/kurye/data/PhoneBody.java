/*
 * Holds a single phone string and carries its own kotlinx.serialization serializer, reached
 * through Companion.serializer(). Encoding writes phone as element 0. Decoding reads elements in
 * the order the decoder reports them and records each one it sees in a bit mask. It passes that
 * mask to the two-argument constructor, which rejects input that lacks phone. equals, hashCode and
 * toString all depend on phone alone.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class PhoneBody {
    public static final Companion Companion = new Companion();
    public final String phone;

    /**
     * Stateless singleton serializer; INSTANCE and its descriptor are built once in the static
     * block.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Descriptor with one element; the false flag marks phone as required rather than
            // optional.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.PhoneBody", $serializer, 1);
            serialClassDesc.addElement("phone", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per descriptor element, in index order.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // PhoneBody has no type parameters, so this array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final PhoneBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            // phone stays null if the input never names it; the mask, not this value, shows that
            // it was missing.
            String phone = null;
            boolean decoding = true;
            int i = 0;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                // Example: for {"phone":"5"} the decoder reports index 0 and then -1, so i becomes
                // 1 and the constructor accepts the object. For {} it reports -1 at once, i stays
                // 0 and the constructor throws a missing-field error.
                int t = c.decodeElementIndex(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    phone = c.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else {
                    // Any index other than 0 or -1 does not belong to this descriptor.
                    throw new UnknownFieldException(t);
                }
            }
            // The structure is closed only after the loop ends and before the value is built.
            c.endStructure(descriptor2);
            return new PhoneBody(phone, i);
        }

        /**
         * Writes the one element between beginStructure and endStructure, so the value is encoded
         * as a structure with a phone element.
         */
        public final void serialize(Encoder encoder, PhoneBody phoneBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(phoneBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            c.encodeStringElement(descriptor2, 0, phoneBody.phone);
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point from the serializer interface; it casts and delegates, so a
            // value of another type fails with ClassCastException.
            serialize(encoder, (PhoneBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer<PhoneBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public PhoneBody(String phone) {
        // Rejects null at once, so phone is non-null for objects built through this constructor.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public PhoneBody(String phone, int i) {
        // Bit 0 set means phone was decoded. Otherwise a missing-field error is raised against the
        // descriptor, and throw null ends the branch so the final field is not assigned on that
        // path.
        if (1 == (i & 1)) {
            this.phone = phone;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneBody)) {
            return false;
        }
        // Value equality on phone alone, consistent with hashCode below.
        return Intrinsics.areEqual(this.phone, ((PhoneBody) obj).phone);
    }

    @Override
    public final int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PhoneBody(phone=").append(this.phone).append(")").toString();
    }
}
