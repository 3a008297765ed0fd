/*
 * Holds a pool of Delivery entries together with an enabled flag and an optional blockReason, and
 * converts it to and from kotlinx.serialization formats through the nested $serializer. Decoding
 * reads elements by index into locals and records each one in a seen bitmask. It then hands both
 * to the seen-bits constructor, which fills absent fields with false, an empty list or null.
 * Encoding skips any field that still holds that same absent value unless the encoder asks for
 * defaults, so a value written and read back comes out equal. Both serializer() entry points
 * return the single $serializer.INSTANCE.
 */
package com.zalnonor.kurye.domain;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Field indices are enabled 0, deliveries 1 and blockReason 2, with seen bits 1, 2 and 4 in the
 * same order. The addElement calls, the $childSerializers slots and both serializer methods rely on that
 * order.
 */
public final class DeliveryPool {
    /**
     * Single companion instance; the static serializer() below goes through it to reach
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    // Kotlin callers write DeliveryPool.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<DeliveryPool> serializer() {
        return Companion.serializer();
    }
    /**
     * Slots follow the field indices. Only index 1 gets a prebuilt list serializer, so slots 0 and
     * 2 stay null, and deserialize and serialize handle the boolean and the nullable string inline
     * instead of reading them from here.
     */
    public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(Delivery.$serializer.INSTANCE), null};
    /**
     * Shared instance holding every absent default: disabled, empty list, no reason. Deserializing
     * an empty structure gives seen = 0, which yields a pool equal to this one.
     */
    public static final DeliveryPool EMPTY = new DeliveryPool(false, CollectionsKt.emptyList(), null);
    /**
     * May be null; null is also what a missing blockReason decodes to.
     */
    public final String blockReason;
    public final List<Delivery> deliveries;
    public final boolean enabled;

    public static final class Companion {
        public final KSerializer<DeliveryPool> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A null deliveries throws through checkNotNullParameter, while blockReason is not checked and
     * may be null. The list reference is stored as given.
     */
    public DeliveryPool(boolean enabled, List<Delivery> deliveries, String blockReason) {
        Intrinsics.checkNotNullParameter(deliveries, "deliveries");
        this.enabled = enabled;
        this.deliveries = deliveries;
        this.blockReason = blockReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryPool)) {
            return false;
        }
        DeliveryPool deliveryPool = (DeliveryPool) other;
        // All three fields take part; the list and the reason use null-aware equals, so separately
        // built pools with the same contents are equal.
        return this.enabled == deliveryPool.enabled && Intrinsics.areEqual(this.deliveries, deliveryPool.deliveries) && Intrinsics.areEqual(this.blockReason, deliveryPool.blockReason);
    }

    @Override
    public final int hashCode() {
        // Fields are combined with factor 31 in the order enabled, deliveries, blockReason.
        // Example for EMPTY: Boolean.hashCode(false) is 1237 and an empty list hashes to 1, so (1
        // + 1237 * 31) * 31 = 1188788, plus 0 for the null reason.
        int result = (this.deliveries.hashCode() + Boolean.hashCode(this.enabled) * 31) * 31;
        String blockReason = this.blockReason;
        // A null blockReason adds 0, which keeps this consistent with the null-aware equals.
        return result + (blockReason == null ? 0 : blockReason.hashCode());
    }

    @Override
    public final String toString() {
        return "DeliveryPool(enabled=" + this.enabled + ", deliveries=" + this.deliveries + ", blockReason=" + this.blockReason + ")";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public DeliveryPool(int seen, boolean enabled, List deliveries, String blockReason) {
        // An absent enabled becomes false, absent deliveries becomes CollectionsKt.emptyList() and absent blockReason
        // becomes null. Serialize uses the same three values to decide what to skip.
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 2) == 0) {
            this.deliveries = CollectionsKt.emptyList();
        } else {
            this.deliveries = deliveries;
        }
        // Bit 4 belongs to index 2. An explicit null in the input still sets the bit and stores
        // null, so it ends up the same as an absent reason.
        if ((seen & 4) == 0) {
            this.blockReason = null;
        } else {
            this.blockReason = blockReason;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 3 must equal the number of addElement calls. Passing true marks each
            // element optional, so input may omit any of them.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.DeliveryPool", INSTANCE, 3);
            desc.addElement("enabled", true);
            desc.addElement("deliveries", true);
            desc.addElement("blockReason", true);
            descriptor = desc;
        }

        @Override
        public final DeliveryPool deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Only slot 1 of this array is read during decoding.
            KSerializer[] childSerializers = DeliveryPool.$childSerializers;
            List deliveries = null;
            int reading = 1;
            int seen = 0;
            // Locals start at placeholder values and are kept only where their seen bit is set;
            // the constructor replaces the rest.
            boolean enabled = false;
            String blockReason = null;
            // An index of -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException. A repeated
            // field gets its previous value passed back in.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new UnknownFieldException(index);
                            }
                            // A null value in the input is accepted here and stored as null.
                            blockReason = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, blockReason);
                            seen |= 4;
                            continue;
                        }
                        deliveries = (List) input.decodeSerializableElement(descriptor, 1, childSerializers[1], deliveries);
                        seen |= 2;
                        continue;
                    }
                    // decodeBooleanElement takes no earlier value, so if enabled appears twice,
                    // only the last value read is kept.
                    enabled = input.decodeBooleanElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(descriptor);
            // Example: input with only deliveries gives seen = 2, so the result is disabled, holds
            // the decoded list and has a null reason.
            return new DeliveryPool(seen, enabled, deliveries, blockReason);
        }

        public final void serialize(Encoder encoder, DeliveryPool value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = DeliveryPool.Companion;
            boolean encodeDefaultEnabled = output.shouldEncodeElementDefault(descriptor, 0);
            boolean enabled = value.enabled;
            // Each field is written only when output.shouldEncodeElementDefault returns true or the value differs from its
            // absent default: true, not CollectionsKt.emptyList(), or non-null. EMPTY therefore writes nothing unless
            // output.shouldEncodeElementDefault returns true.
            if (encodeDefaultEnabled || enabled) {
                output.encodeBooleanElement(descriptor, 0, enabled);
            }
            boolean encodeDefaultDeliveries = output.shouldEncodeElementDefault(descriptor, 1);
            List deliveries = value.deliveries;
            // The check uses the list's equals against CollectionsKt.emptyList(), so any empty
            // standard list counts as the default and is skipped.
            if (encodeDefaultDeliveries || !Intrinsics.areEqual(deliveries, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(descriptor, 1, DeliveryPool.$childSerializers[1], deliveries);
            }
            boolean encodeDefaultBlockReason = output.shouldEncodeElementDefault(descriptor, 2);
            String blockReason = value.blockReason;
            if (encodeDefaultBlockReason || blockReason != null) {
                // This goes through the nullable path, so when defaults are forced a null reason
                // is written as an explicit null and decodes back to null.
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, blockReason);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeliveryPool) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Reuses slot 1, so this list serializer is the same object that deserialize and
            // serialize use.
            KSerializer deliveriesSerializer = DeliveryPool.$childSerializers[1];
            // The reason is wrapped as nullable to match decodeNullableSerializableElement. The
            // returned array keeps element index order 0, 1, 2.
            KSerializer blockReasonSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{BooleanSerializer.INSTANCE, deliveriesSerializer, blockReasonSerializer};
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
