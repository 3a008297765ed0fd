/*
 * Pairs a token string with a Courier and serializes both as required fields through the nested
 * $serializer. deserialize collects them by element index and sets one bit per field in seen. The
 * seen-bits constructor then rejects the input through
 * PluginExceptionsKt.throwMissingFieldException unless both bits are set. serialize writes token
 * and then courier every time, handing the courier to Courier.$serializer.INSTANCE, with no
 * default checks because neither field has a default.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class LoginResult {
    public static final Companion Companion = new Companion();
    /**
     * Only set once both fields were seen in the input; it is read and written through
     * Courier.$serializer.INSTANCE.
     */
    public final Courier courier;
    public final String token;

    public static final class Companion {
        public final KSerializer<LoginResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResult)) {
            return false;
        }
        LoginResult loginResult = (LoginResult) other;
        // The token is compared first, then the courier, both with null-aware equals.
        return Intrinsics.areEqual(this.token, loginResult.token) && Intrinsics.areEqual(this.courier, loginResult.courier);
    }

    @Override
    public final int hashCode() {
        // Combines as token hash * 31 + courier hash; for example, hashes 2 and 5 give 67.
        return this.courier.hashCode() + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LoginResult(token=" + this.token + ", courier=" + this.courier + ")";
    }

    // Used by the serializer; both fields are required.
    public LoginResult(int seen, String token, Courier courier) {
        // The mask 3 covers token (bit 1) and courier (bit 2). Example: seen = 1 means the courier
        // is missing, 3 != 1, so the missing-field exception is raised with seen, the mask 3 and
        // the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If PluginExceptionsKt.throwMissingFieldException returns normally, throw null still ends construction with a
            // NullPointerException, so no object is built with an unset field.
            throw null;
        }
        this.token = token;
        this.courier = courier;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.LoginResult", INSTANCE, 2);
            // Passing false marks each element required, which matches the mask 3 check in the
            // seen-bits constructor.
            desc.addElement("token", false);
            desc.addElement("courier", false);
            descriptor = desc;
        }

        @Override
        public final LoginResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Both locals start null and stay null if their index never arrives; the constructor
            // then throws before storing them.
            String token = null;
            int reading = 1;
            int seen = 0;
            Courier courier = null;
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated courier gets the earlier decoded value passed in, while a
                        // repeated token is simply read again by decodeStringElement.
                        courier = (Courier) input.decodeSerializableElement(descriptor, 1, Courier.$serializer.INSTANCE, courier);
                        seen |= 2;
                        continue;
                    }
                    token = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            return new LoginResult(seen, token, courier);
        }

        public final void serialize(Encoder encoder, LoginResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Both fields are written in index order with no shouldEncodeElementDefault check, so
            // every output holds both.
            output.encodeStringElement(descriptor, 0, value.token);
            output.encodeSerializableElement(descriptor, 1, Courier.$serializer.INSTANCE, value.courier);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LoginResult) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Order matches the element indices: token at 0, courier at 1.
            return new KSerializer[]{StringSerializer.INSTANCE, Courier.$serializer.INSTANCE};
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
