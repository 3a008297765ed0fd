/*
 * Represents a queued action against a delivery and provides the serializer that persists it.
 * Direct construction requires a non-null id, key, kind and body. copyWithAttempts builds the next
 * state after an attempt and keeps the id, key, delivery, kind, body and createdAt. Decoding
 * records present elements in an eight-bit mask; the mask constructor requires deliveryId, kind
 * and body. It fills an absent id or key with a fresh UUID, createdAt with the current time,
 * attempts with zero and lastError with null. Encoding writes kind through the ActionKind
 * serializer held in $childSerializers and body through ActionBody's serializer.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Locale;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.courier.session.ActionKind;

public final class PendingAction {

    public final String id;

    /**
     * copyWithAttempts carries this key over unchanged, so every retry of one action has the same
     * key.
     */
    public final String idempotencyKey;
    public final int deliveryId;

    public final ActionKind kind;

    public final ActionBody body;
    /**
     * Epoch milliseconds as returned by System.currentTimeMillis when it is filled in during
     * decoding.
     */
    public final long createdAt;
    public final int attempts;

    public final String lastError;

    public static final Companion Companion = new Companion();

    /**
     * Index-aligned with the eight descriptor elements. Only slot 3 (kind) has an entry; the other
     * serializers are named directly in childSerializers, deserialize and serialize.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, ActionKind.Companion.serializer(), null, null, null, null};

    public PendingAction(String id, String idempotencyKey, int deliveryId, ActionKind kind, ActionBody body, long createdAt, int attempts, String lastError) {
        // Null checks on the four non-nullable references throw at construction; deliveryId,
        // createdAt and attempts are primitives, and lastError may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(idempotencyKey, "idempotencyKey");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.idempotencyKey = idempotencyKey;
        this.deliveryId = deliveryId;
        this.kind = kind;
        this.body = body;
        this.createdAt = createdAt;
        this.attempts = attempts;
        this.lastError = lastError;
    }

    // Copy of the action with a new attempt count and last error.
    public static PendingAction copyWithAttempts(PendingAction action, int attempts, String lastError) {
        // Returns a new instance and leaves the argument as it was; all fields except attempts and
        // lastError are carried over, including createdAt.
        return new PendingAction(action.id, action.idempotencyKey, action.deliveryId, action.kind, action.body, action.createdAt, attempts, lastError);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingAction)) {
            return false;
        }
        PendingAction pendingAction = (PendingAction) other;
        if (!Intrinsics.areEqual(this.id, pendingAction.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotencyKey, pendingAction.idempotencyKey)) {
            return false;
        }
        if (this.deliveryId != pendingAction.deliveryId) {
            return false;
        }
        // kind is compared with != (reference identity), while body is compared with equals.
        if (this.kind != pendingAction.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, pendingAction.body)) {
            return false;
        }
        if (this.createdAt != pendingAction.createdAt) {
            return false;
        }
        if (this.attempts != pendingAction.attempts) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, pendingAction.lastError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Same result as the usual h = h * 31 + x fold over id, idempotencyKey, deliveryId, kind
        // and body in that order.
        int partialHash = ((this.kind.hashCode() + ((this.id.hashCode() * 31 + this.idempotencyKey.hashCode()) * 31 + Integer.hashCode(this.deliveryId)) * 31) * 31) + this.body.hashCode();
        // The fold continues with createdAt and attempts, then adds the lastError hash, which is 0
        // when lastError is null.
        int hash = ((partialHash * 31 + Long.hashCode(this.createdAt)) * 31 + Integer.hashCode(this.attempts)) * 31;
        String lastError = this.lastError;
        return hash + (lastError == null ? 0 : lastError.hashCode());
    }

    public String toString() {
        return "PendingAction(id=" + this.id + ", idempotencyKey=" + this.idempotencyKey + ", deliveryId=" + this.deliveryId + ", kind=" + this.kind + ", body=" + this.body + ", createdAt=" + this.createdAt + ", attempts=" + this.attempts + ", lastError=" + this.lastError + ")";
    }

    public static final class Companion {
        public final KSerializer<PendingAction> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer: each bit of seenMask marks a field that was present in the input;
    // missing optional fields get their defaults.
    public PendingAction(int seenMask, String id, String idempotencyKey, int deliveryId, ActionKind actionKind, ActionBody actionBody, long createdAt, int attempts, String lastError) {
        // 28 is bits 4, 8 and 16, so deliveryId, kind and body are required. For example, a record
        // holding only id and kind gives mask 9, 9 & 28 = 8, and decoding throws a missing-field
        // exception.
        if (28 != (seenMask & 28)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 28, PendingAction.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // An absent id gets a new random UUID string, so decoding the same id-less input twice
        // yields two different ids.
        this.id = (seenMask & 1) == 0 ? UUID.randomUUID().toString() : id;
        if ((seenMask & 2) == 0) {
            // An absent key defaults to a fresh UUID string, lowercased with Locale.ROOT so the
            // result does not depend on the device locale.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            String defaultKey = uuid.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(defaultKey, "toLowerCase(...)");
            this.idempotencyKey = defaultKey;
        } else {
            this.idempotencyKey = idempotencyKey;
        }
        this.deliveryId = deliveryId;
        // kind and body are stored without default handling because the mask check above has
        // already required both.
        this.kind = actionKind;
        this.body = actionBody;
        if ((seenMask & 32) == 0) {
            // An absent createdAt becomes the time of decoding, not the time the action was first
            // made.
            this.createdAt = System.currentTimeMillis();
        } else {
            this.createdAt = createdAt;
        }
        if ((seenMask & 64) == 0) {
            this.attempts = 0;
        } else {
            this.attempts = attempts;
        }
        if ((seenMask & 128) == 0) {
            this.lastError = null;
        } else {
            this.lastError = lastError;
        }
    }

    /**
     * Singleton serializer; its descriptor fixes the element indexes that deserialize, serialize
     * and the mask constructor all rely on.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;
        public static final int $stable = 8;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The order of addElement calls sets indexes 0 to 7 and the mask bit 1 << index for
            // each element; true marks elements that may be omitted.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.PendingAction", $serializer, 8);
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("idempotencyKey", true);
            generatedDescriptor.addElement("deliveryId", false);
            generatedDescriptor.addElement("kind", false);
            generatedDescriptor.addElement("body", false);
            generatedDescriptor.addElement("createdAt", true);
            generatedDescriptor.addElement("attempts", true);
            generatedDescriptor.addElement("lastError", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = PendingAction.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Non-null string serializers for id and key, a nullable one only for lastError; kind
            // comes from slot 3 of $childSerializers.
            return new KSerializer[]{stringSerializer, stringSerializer, IntSerializer.INSTANCE, childSerializers[3], ActionBody.$serializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final PendingAction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Only slot 3 of this array is read, for kind.
            KSerializer[] childSerializers = PendingAction.$childSerializers;
            // These starting values are used only for elements whose mask bit gets set; the
            // constructor replaces the rest with defaults or rejects the input.
            long createdAt = 0;
            String lastError = null;
            String id = null;
            String idempotencyKey = null;
            ActionKind actionKind = null;
            ActionBody actionBody = null;
            int seenMask = 0;
            int deliveryId = 0;
            int attempts = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        idempotencyKey = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        deliveryId = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        actionKind = (ActionKind) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], actionKind);
                        seenMask |= 8;
                        break;
                    case 4:
                        actionBody = (ActionBody) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, ActionBody.$serializer.INSTANCE, actionBody);
                        seenMask |= 16;
                        break;
                    case 5:
                        createdAt = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        attempts = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        seenMask |= 64;
                        break;
                    case 7:
                        // lastError is the only element decoded through a nullable serializer, so
                        // an explicit null is accepted here and still sets bit 128.
                        lastError = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, lastError);
                        seenMask |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The constructor applies the required-field check and the defaults after the
            // structure has been fully read.
            return new PendingAction(seenMask, id, idempotencyKey, deliveryId, actionKind, actionBody, createdAt, attempts, lastError);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PendingAction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The id is written when defaults are requested or when it differs from a newly
            // generated UUID string; it is skipped only when the id equals that freshly generated
            // value.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.id, UUID.randomUUID().toString())) {
                output.encodeStringElement(serialDescriptor, 0, value.id);
            }
            // Same pattern for the key: when defaults are not requested, it is written unless it
            // equals a freshly made lowercase UUID; when they are requested, it is written
            // directly.
            if (!output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                String defaultKey = uuid.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(defaultKey, "toLowerCase(...)");
                if (!Intrinsics.areEqual(value.idempotencyKey, defaultKey)) {
                    output.encodeStringElement(serialDescriptor, 1, value.idempotencyKey);
                }
            } else {
                output.encodeStringElement(serialDescriptor, 1, value.idempotencyKey);
            }
            // deliveryId, kind and body are required and are written unconditionally.
            output.encodeIntElement(serialDescriptor, 2, value.deliveryId);
            output.encodeSerializableElement(serialDescriptor, 3, PendingAction.$childSerializers[3], value.kind);
            output.encodeSerializableElement(serialDescriptor, 4, ActionBody.$serializer.INSTANCE, value.body);
            // createdAt is compared with the clock at encoding time and is skipped only when the
            // two match to the millisecond.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.createdAt != System.currentTimeMillis()) {
                output.encodeLongElement(serialDescriptor, 5, value.createdAt);
            }
            // attempts 0 and lastError null equal the decoding defaults, so leaving them out still
            // decodes back to the same values.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.attempts != 0) {
                output.encodeIntElement(serialDescriptor, 6, value.attempts);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.lastError != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, value.lastError);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the serializer interface; any other type fails the cast.
            serialize(encoder, (PendingAction) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
