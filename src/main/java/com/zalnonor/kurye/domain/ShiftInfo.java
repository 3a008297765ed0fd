package com.zalnonor.kurye.domain;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import money.MoneySerializer;
import money.StartupAction;

import q4.a_2;

import r4.E_2;
import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

/**
 * Only id is required. Indices id 0, startedAt 1, endedAt 2 and posDayEndTotal 3 match seen bits
 * 1, 2, 4 and 8 and the order of the m calls.
 */
public final class ShiftInfo {
    public static final Companion Companion = new Companion();
    public final String endedAt;
    public final int id;
    /**
     * Typed as StartupAction, but read and written through MoneySerializer.
     */
    public final StartupAction posDayEndTotal;
    public final String startedAt;

    public static final class Companion {
        public final KSerializer<ShiftInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftInfo)) {
            return false;
        }
        ShiftInfo shiftInfo = (ShiftInfo) other;
        return this.id == shiftInfo.id && i_2.a(this.startedAt, shiftInfo.startedAt) && i_2.a(this.endedAt, shiftInfo.endedAt) && i_2.a(this.posDayEndTotal, shiftInfo.posDayEndTotal);
    }

    @Override
    public final int hashCode() {
        // Null fields add 0. Example: id = 2 with everything else null gives 62, then 1922, then
        // 59582.
        int idHash = Integer.hashCode(this.id) * 31;
        String str = this.startedAt;
        int startedHash = (idHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.endedAt;
        int endedHash = (startedHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        StartupAction total = this.posDayEndTotal;
        return endedHash + (total != null ? total.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ShiftInfo(id=" + this.id + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt + ", posDayEndTotal=" + this.posDayEndTotal + ")";
    }

    // Used by the serializer; id is required, the other fields are optional.
    public ShiftInfo(int seen, int id, String startedAt, String endedAt, StartupAction posDayEndTotal) {
        // Example: seen = 9 has id and posDayEndTotal, leaving startedAt and endedAt null. Seen =
        // 6 lacks id and fails.
        if (1 != (seen & 1)) {
            P_2.e(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If P_2.e returns normally, throw null still stops construction before any field is
            // set.
            throw null;
        }
        this.id = id;
        if ((seen & 2) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((seen & 4) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = endedAt;
        }
        if ((seen & 8) == 0) {
            this.posDayEndTotal = null;
        } else {
            this.posDayEndTotal = posDayEndTotal;
        }
    }

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 desc = new S_2("com.zalnonor.kurye.domain.ShiftInfo", INSTANCE, 4);
            // The false here matches the check on bit 1 in the seen-bits constructor.
            desc.m("id", false);
            desc.m("startedAt", true);
            desc.m("endedAt", true);
            desc.m("posDayEndTotal", true);
            descriptor = desc;
        }

        @Override
        public final ShiftInfo deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            a_2 input = decoder.a(descriptor);
            int seen = 0;
            int id = 0;
            String startedAt = null;
            String endedAt = null;
            StartupAction posDayEndTotal = null;
            int reading = 1;
            while (reading != 0) {
                int index = input.t(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new n4.c_2(index);
                                }
                                // Optional fields go through input.b with their earlier value
                                // passed in; only id uses input.n.
                                posDayEndTotal = (StartupAction) input.b(descriptor, 3, MoneySerializer.INSTANCE, posDayEndTotal);
                                seen |= 8;
                                continue;
                            }
                            endedAt = (String) input.b(descriptor, 2, c0_2.a, endedAt);
                            seen |= 4;
                            continue;
                        }
                        startedAt = (String) input.b(descriptor, 1, c0_2.a, startedAt);
                        seen |= 2;
                        continue;
                    }
                    id = input.n(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.A(descriptor);
            return new ShiftInfo(seen, id, startedAt, endedAt, posDayEndTotal);
        }

        public final void serialize(Encoder encoder, ShiftInfo value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            // Id is always written. Each optional field after it is skipped when null, unless
            // output.y returns true.
            output.t(0, value.id, descriptor);
            boolean encodeDefaultStartedAt = output.y(descriptor);
            String startedAt = value.startedAt;
            if (encodeDefaultStartedAt || startedAt != null) {
                output.u(descriptor, 1, c0_2.a, startedAt);
            }
            boolean encodeDefaultEndedAt = output.y(descriptor);
            String endedAt = value.endedAt;
            if (encodeDefaultEndedAt || endedAt != null) {
                output.u(descriptor, 2, c0_2.a, endedAt);
            }
            boolean encodeDefaultTotal = output.y(descriptor);
            StartupAction posDayEndTotal = value.posDayEndTotal;
            if (encodeDefaultTotal || posDayEndTotal != null) {
                output.u(descriptor, 3, MoneySerializer.INSTANCE, posDayEndTotal);
            }
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ShiftInfo) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            c0_2 stringSerializer = c0_2.a;
            KSerializer startedAtSerializer = w5.b(stringSerializer);
            KSerializer endedAtSerializer = w5.b(stringSerializer);
            // Optional fields get serializers wrapped with w5.b, while id uses E_2.a as is. Order
            // must stay id, startedAt, endedAt, posDayEndTotal.
            KSerializer totalSerializer = w5.b(MoneySerializer.INSTANCE);
            return new KSerializer[]{E_2.a, startedAtSerializer, endedAtSerializer, totalSerializer};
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
