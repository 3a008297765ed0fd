package com.zalnonor.kurye.domain;

import F3.u_2;

import S3.i_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.P_2;
import r4.S_2;
import r4.c_2;
import r4.z;

import t4.q_2;

/**
 * Field order is active then closed. That order fixes element indices 0 and 1, seen bits 1 and 2,
 * and the order of the m calls below, so change them together.
 */
public final class DeliveryList {
    public static final Companion Companion = new Companion();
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
        $childSerializers = new KSerializer[]{new c_2(deliverySerializer = Delivery.$serializer.INSTANCE), new c_2(deliverySerializer)};
        // Default instance with empty lists; the result is not kept.
        u_2 emptyList;
        new DeliveryList(emptyList = u_2.e, emptyList);
    }

    public DeliveryList(List<Delivery> active, List<Delivery> closed) {
        i_2.e(active, "active");
        i_2.e(closed, "closed");
        this.active = active;
        this.closed = closed;
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public DeliveryList(int seen, List active, List closed) {
        u_2 emptyList = u_2.e;
        // Example: seen = 2 means only closed was read, so active becomes u_2.e and closed keeps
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
        return i_2.a(this.active, deliveryList.active) && i_2.a(this.closed, deliveryList.closed);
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

    @E3.c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 desc = new S_2("com.zalnonor.kurye.domain.DeliveryList", INSTANCE, 2);
            // Both elements are marked true, and the seen-bits constructor supplies u_2.e for
            // whichever one is missing.
            desc.m("active", true);
            desc.m("closed", true);
            descriptor = desc;
        }

        @Override
        public final DeliveryList deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            a_2 input = decoder.a(descriptor);
            KSerializer[] childSerializers = DeliveryList.$childSerializers;
            List active = null;
            int reading = 1;
            int seen = 0;
            List closed = null;
            // An index of -1 ends the loop, and any index other than 0 or 1 throws n4.c_2. If a
            // field arrives twice, its previous value is passed back in and the bit is set again.
            while (reading != 0) {
                int index = input.t(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new n4.c_2(index);
                        }
                        closed = (List) input.h(descriptor, 1, childSerializers[1], closed);
                        seen |= 2;
                        continue;
                    }
                    active = (List) input.h(descriptor, 0, childSerializers[0], active);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            // This is called once, after the loop ends and before the object is built.
            input.A(descriptor);
            return new DeliveryList(seen, active, closed);
        }

        public final void serialize(Encoder encoder, DeliveryList value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            Companion companion = DeliveryList.Companion;
            boolean encodeDefaultActive = output.y(descriptor);
            u_2 emptyList = u_2.e;
            KSerializer[] childSerializers = DeliveryList.$childSerializers;
            List active = value.active;
            // Active is skipped only when output.y returns false and active equals u_2.e. That is
            // the value the decoder substitutes when the field is absent, so a round trip keeps
            // it.
            if (encodeDefaultActive || !i_2.a(active, emptyList)) {
                output.v(descriptor, 0, childSerializers[0], active);
            }
            // output.y is asked again for each field; its earlier answer is not reused.
            boolean encodeDefaultClosed = output.y(descriptor);
            List closed = value.closed;
            if (encodeDefaultClosed || !i_2.a(closed, emptyList)) {
                output.v(descriptor, 1, childSerializers[1], closed);
            }
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (DeliveryList) o);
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
            return P_2.b;
        }
    }
}
