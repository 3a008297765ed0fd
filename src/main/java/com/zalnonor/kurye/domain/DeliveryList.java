package com.zalnonor.kurye.domain;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Field order is active then closed. That order fixes element indices 0 and 1, seen bits 1 and 2,
 * and the order of the addElement calls below, so change them together.
 */
public final class DeliveryList {
    public static final Companion Companion = new Companion();
    // Kotlin callers write DeliveryList.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<DeliveryList> serializer() {
        return Companion.serializer();
    }
    public static final KSerializer[] $childSerializers;
    public final List<Delivery> active;
    public final List<Delivery> closed;

    public static final class Companion {
        public final KSerializer<DeliveryList> serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        Delivery.$serializer deliverySerializer;
        // Both slots share one Delivery serializer instance. Index 0 serves active and index 1
        // serves closed, matching the descriptor order.
        $childSerializers = new KSerializer[]{new ArrayListSerializer(deliverySerializer = Delivery.$serializer.INSTANCE), new ArrayListSerializer(deliverySerializer)};
        // Default instance with empty lists; the result is not kept.
        List emptyList;
        new DeliveryList(emptyList = CollectionsKt.emptyList(), emptyList);
    }

    public DeliveryList(List<Delivery> active, List<Delivery> closed) {
        Intrinsics.checkNotNullParameter(active, "active");
        Intrinsics.checkNotNullParameter(closed, "closed");
        this.active = active;
        this.closed = closed;
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public DeliveryList(int seen, List active, List closed) {
        List emptyList = CollectionsKt.emptyList();
        // Example: seen = 2 means only closed was read, so active becomes CollectionsKt.emptyList() and closed keeps
        // the decoded list.
        this.active = (seen & 1) == 0 ? emptyList : active;
        if ((seen & 2) == 0) {
            closed = emptyList;
        }
        this.closed = closed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryList)) {
            return false;
        }
        DeliveryList deliveryList = (DeliveryList) other;
        return Intrinsics.areEqual(this.active, deliveryList.active) && Intrinsics.areEqual(this.closed, deliveryList.closed);
    }

    @Override
    public final int hashCode() {
        // Active is weighted by 31, so swapping the two lists usually changes the hash. Equals
        // compares the same two fields, so equal objects get equal hashes.
        return this.closed.hashCode() + (this.active.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DeliveryList(active=" + this.active + ", closed=" + this.closed + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.DeliveryList", INSTANCE, 2);
            // Both elements are marked true, and the seen-bits constructor supplies CollectionsKt.emptyList() for
            // whichever one is missing.
            desc.addElement("active", true);
            desc.addElement("closed", true);
            descriptor = desc;
        }

        @Override
        public final DeliveryList deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = DeliveryList.$childSerializers;
            List active = null;
            int reading = 1;
            int seen = 0;
            List closed = null;
            // An index of -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException. If a
            // field arrives twice, its previous value is passed back in and the bit is set again.
            while (reading != 0) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        closed = (List) input.decodeSerializableElement(descriptor, 1, childSerializers[1], closed);
                        seen |= 2;
                        continue;
                    }
                    active = (List) input.decodeSerializableElement(descriptor, 0, childSerializers[0], active);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            // This is called once, after the loop ends and before the object is built.
            input.endStructure(descriptor);
            return new DeliveryList(seen, active, closed);
        }

        public final void serialize(Encoder encoder, DeliveryList value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = DeliveryList.Companion;
            boolean encodeDefaultActive = output.shouldEncodeElementDefault(descriptor, 0);
            List emptyList = CollectionsKt.emptyList();
            KSerializer[] childSerializers = DeliveryList.$childSerializers;
            List active = value.active;
            // Active is skipped only when output.shouldEncodeElementDefault returns false and active equals CollectionsKt.emptyList(). That is
            // the value the decoder substitutes when the field is absent, so a round trip keeps
            // it.
            if (encodeDefaultActive || !Intrinsics.areEqual(active, emptyList)) {
                output.encodeSerializableElement(descriptor, 0, childSerializers[0], active);
            }
            // output.shouldEncodeElementDefault is asked again for each field; its earlier answer is not reused.
            boolean encodeDefaultClosed = output.shouldEncodeElementDefault(descriptor, 1);
            List closed = value.closed;
            if (encodeDefaultClosed || !Intrinsics.areEqual(closed, emptyList)) {
                output.encodeSerializableElement(descriptor, 1, childSerializers[1], closed);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DeliveryList) value);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] childSerializers = DeliveryList.$childSerializers;
            // A fresh array is returned, so writes into it leave $childSerializers unchanged.
            return new KSerializer[]{childSerializers[0], childSerializers[1]};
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
