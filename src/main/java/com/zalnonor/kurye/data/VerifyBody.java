/*
 * Carries phone, code and deviceName strings, all required and non-null, with its own
 * kotlinx.serialization serializer. The descriptor fixes the order phone, code, deviceName at
 * indices 0 to 2, and serialize writes the elements in that order. deserialize sets bits 1, 2 and
 * 4 as each element arrives and hands the mask to the four-argument constructor, which refuses
 * input that lacks any of them. equals, hashCode and toString cover all three fields.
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

public final class VerifyBody {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String deviceName;
    public final String phone;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.VerifyBody", $serializer, 3);
            // Indices follow the order in which elements are added: phone 0, code 1, deviceName 2;
            // each is required.
            serialClassDesc.addElement("phone", false);
            serialClassDesc.addElement("code", false);
            serialClassDesc.addElement("deviceName", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One String serializer instance serves all three elements.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final VerifyBody deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            boolean decoding = true;
            int i = 0;
            // Each holder stays null until its key is read; the mask, rather than these values,
            // records what was present.
            Object phone = null;
            Object code = null;
            Object deviceName = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                // Example: input with phone and code but no deviceName reports 0, 1 and then -1,
                // giving i = 3, which fails the mask check. With all three keys i reaches 7.
                int t = c.decodeElementIndex(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    phone = c.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (t == 1) {
                    code = c.decodeStringElement(descriptor2, 1);
                    i |= 2;
                } else if (t == 2) {
                    deviceName = c.decodeStringElement(descriptor2, 2);
                    i |= 4;
                } else {
                    // Only indices 0 to 2 exist in this descriptor.
                    throw new UnknownFieldException(t);
                }
            }
            c.endStructure(descriptor2);
            return new VerifyBody(i, (String) phone, (String) code, (String) deviceName);
        }

        public final void serialize(Encoder encoder, VerifyBody verifyBody) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(verifyBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            // Writes all three strings in descriptor order inside one structure.
            c.encodeStringElement(descriptor2, 0, verifyBody.phone);
            c.encodeStringElement(descriptor2, 1, verifyBody.code);
            c.encodeStringElement(descriptor2, 2, verifyBody.deviceName);
            c.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates to the typed serialize, so a value of another type fails with
            // ClassCastException.
            serialize(encoder, (VerifyBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer<VerifyBody> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public VerifyBody(String phone, String code, String deviceName) {
        // Every argument is checked before any field is assigned, so a null argument throws up
        // front.
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.phone = phone;
        this.code = code;
        this.deviceName = deviceName;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public VerifyBody(int i, String phone, String code, String deviceName) {
        // Mask 7 needs bits 0, 1 and 2. For example, i = 5 (code missing) gives 5 & 7 = 5, which
        // is not 7, so a missing-field error is thrown.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.phone = phone;
            this.code = code;
            this.deviceName = deviceName;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifyBody)) {
            return false;
        }
        VerifyBody verifyBody = (VerifyBody) obj;
        // Compares phone, then code, then deviceName, returning false at the first difference.
        if (!Intrinsics.areEqual(this.phone, verifyBody.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, verifyBody.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceName, verifyBody.deviceName);
    }

    @Override
    public final int hashCode() {
        // Computes (phone.hashCode() * 31 + code.hashCode()) * 31 + deviceName.hashCode(), over
        // the same fields that equals uses.
        int combined = (this.phone.hashCode() * 31 + this.code.hashCode()) * 31;
        return this.deviceName.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text includes every field value, code among them.
        StringBuilder sb = new StringBuilder("VerifyBody(phone=");
        sb.append(this.phone);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", deviceName=");
        return sb.append(this.deviceName).append(")").toString();
    }
}
