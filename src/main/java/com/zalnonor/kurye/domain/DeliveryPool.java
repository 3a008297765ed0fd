package com.zalnonor.kurye.domain;

import F3.u_2;

import S3.i_2;

import app.login.w5;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.c_2;
import r4.f_2;
import r4.z;

import t4.q_2;

/**
 * Field indices are enabled 0, deliveries 1 and blockReason 2, with seen bits 1, 2 and 4 in the
 * same order. The m calls, the $childSerializers slots and both serializer methods rely on that
 * order.
 */
public final class DeliveryPool {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 1 is filled. Slots 0 and 2 stay null because enabled and blockReason use
     * serializers named directly in deserialize, serialize and childSerializers.
     */
    public static final KSerializer[] $childSerializers = {null, new c_2(Delivery.$serializer.INSTANCE), null};
    /**
     * These are the same values the seen-bits constructor uses for absent fields, so an input with
     * no fields decodes to an object equal to EMPTY.
     */
    public static final DeliveryPool EMPTY = new DeliveryPool(false, u_2.e, null);
    public final String blockReason;
    public final List<Delivery> deliveries;
    public final boolean enabled;

    public static final class Companion {
        public final KSerializer<DeliveryPool> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public DeliveryPool(boolean enabled, List<Delivery> deliveries, String blockReason) {
        i_2.e(deliveries, "deliveries");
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
        return this.enabled == deliveryPool.enabled && i_2.a(this.deliveries, deliveryPool.deliveries) && i_2.a(this.blockReason, deliveryPool.blockReason);
    }

    @Override
    public final int hashCode() {
        // Example: enabled true adds 1231 * 31 = 38161 before the outer multiply by 31, and a null
        // blockReason adds 0.
        int result = (this.deliveries.hashCode() + Boolean.hashCode(this.enabled) * 31) * 31;
        String str = this.blockReason;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "DeliveryPool(enabled=" + this.enabled + ", deliveries=" + this.deliveries + ", blockReason=" + this.blockReason + ")";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public DeliveryPool(int seen, boolean enabled, List deliveries, String blockReason) {
        // An absent enabled becomes false, absent deliveries becomes u_2.e and absent blockReason
        // becomes null. Serialize uses the same three values to decide what to skip.
        if ((seen & 1) == 0) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if ((seen & 2) == 0) {
            this.deliveries = u_2.e;
        } else {
            this.deliveries = deliveries;
        }
        if ((seen & 4) == 0) {
            this.blockReason = null;
        } else {
            this.blockReason = blockReason;
        }
    }

    @E3.c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 desc = new S_2("com.zalnonor.kurye.domain.DeliveryPool", INSTANCE, 3);
            desc.m("enabled", true);
            desc.m("deliveries", true);
            desc.m("blockReason", true);
            descriptor = desc;
        }

        @Override
        public final DeliveryPool deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            a_2 input = decoder.a(descriptor);
            KSerializer[] childSerializers = DeliveryPool.$childSerializers;
            List deliveries = null;
            int reading = 1;
            int seen = 0;
            boolean enabled = false;
            String blockReason = null;
            // An index of -1 ends the loop, and any index outside 0 to 2 throws n4.c_2. A repeated
            // field gets its previous value passed back in.
            while (reading != 0) {
                int index = input.t(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new n4.c_2(index);
                            }
                            blockReason = (String) input.b(descriptor, 2, c0_2.a, blockReason);
                            seen |= 4;
                            continue;
                        }
                        deliveries = (List) input.h(descriptor, 1, childSerializers[1], deliveries);
                        seen |= 2;
                        continue;
                    }
                    // Enabled is read as a plain boolean. Deliveries and blockReason go through
                    // serializers and receive their earlier value.
                    enabled = input.e(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.A(descriptor);
            return new DeliveryPool(seen, enabled, deliveries, blockReason);
        }

        public final void serialize(Encoder encoder, DeliveryPool value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            Companion companion = DeliveryPool.Companion;
            boolean encodeDefaultEnabled = output.y(descriptor);
            boolean enabled = value.enabled;
            // Each field is written only when output.y returns true or the value differs from its
            // absent default: true, not u_2.e, or non-null. EMPTY therefore writes nothing unless
            // output.y returns true.
            if (encodeDefaultEnabled || enabled) {
                output.p(descriptor, 0, enabled);
            }
            boolean encodeDefaultDeliveries = output.y(descriptor);
            List deliveries = value.deliveries;
            if (encodeDefaultDeliveries || !i_2.a(deliveries, u_2.e)) {
                output.v(descriptor, 1, DeliveryPool.$childSerializers[1], deliveries);
            }
            boolean encodeDefaultBlockReason = output.y(descriptor);
            String blockReason = value.blockReason;
            if (encodeDefaultBlockReason || blockReason != null) {
                output.u(descriptor, 2, c0_2.a, blockReason);
            }
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (DeliveryPool) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Only this entry comes from $childSerializers; the other two are built on each call.
            KSerializer deliveriesSerializer = DeliveryPool.$childSerializers[1];
            KSerializer blockReasonSerializer = w5.b(c0_2.a);
            return new KSerializer[]{f_2.a, deliveriesSerializer, blockReasonSerializer};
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
