package com.zalnonor.kurye.domain;

import C4.b_2;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.E_2;
import r4.P_2;
import r4.S_2;
import r4.f_2;
import r4.z;

import t4.q_2;

/**
 * Fields decode by index: accepted 0, onShift 1, locationIntervalSeconds 2, with seen bits 1, 2
 * and 4. The only constructor here is the seen-bits one.
 */
public final class LocationUploadResult {
    public static final Companion Companion = new Companion();
    public final int accepted;
    public final Integer locationIntervalSeconds;
    public final boolean onShift;

    public static final class Companion {
        public final KSerializer<LocationUploadResult> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationUploadResult)) {
            return false;
        }
        LocationUploadResult locationUploadResult = (LocationUploadResult) other;
        return this.accepted == locationUploadResult.accepted && this.onShift == locationUploadResult.onShift && i_2.a(this.locationIntervalSeconds, locationUploadResult.locationIntervalSeconds);
    }

    @Override
    public final int hashCode() {
        int result = b_2.c(Integer.hashCode(this.accepted) * 31, 31, this.onShift);
        Integer num = this.locationIntervalSeconds;
        return result + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "LocationUploadResult(accepted=" + this.accepted + ", onShift=" + this.onShift + ", locationIntervalSeconds=" + this.locationIntervalSeconds + ")";
    }

    // Used by the serializer; each bit of seen marks a field present in the input.
    public LocationUploadResult(int seen, int accepted, boolean onShift, Integer locationIntervalSeconds) {
        if ((seen & 1) == 0) {
            this.accepted = 0;
        } else {
            this.accepted = accepted;
        }
        if ((seen & 2) == 0) {
            // An absent onShift becomes true, not false. Example: seen = 5 keeps the decoded
            // accepted and interval and sets onShift to true.
            this.onShift = true;
        } else {
            this.onShift = onShift;
        }
        if ((seen & 4) == 0) {
            this.locationIntervalSeconds = null;
        } else {
            this.locationIntervalSeconds = locationIntervalSeconds;
        }
    }

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            S_2 desc = new S_2("com.zalnonor.kurye.domain.LocationUploadResult", INSTANCE, 3);
            desc.m("accepted", true);
            desc.m("onShift", true);
            desc.m("locationIntervalSeconds", true);
            descriptor = desc;
        }

        @Override
        public final LocationUploadResult deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            a_2 input = decoder.a(descriptor);
            Integer locationIntervalSeconds = null;
            int reading = 1;
            int seen = 0;
            int accepted = 0;
            // This false start value is never kept; without bit 2 the constructor replaces it with
            // true.
            boolean onShift = false;
            while (reading != 0) {
                int index = input.t(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                throw new n4.c_2(index);
                            }
                            // The interval is nullable and read through E_2.a, so a decoded null
                            // and an absent field both leave it null.
                            locationIntervalSeconds = (Integer) input.b(descriptor, 2, E_2.a, locationIntervalSeconds);
                            seen |= 4;
                            continue;
                        }
                        onShift = input.e(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    accepted = input.n(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.A(descriptor);
            return new LocationUploadResult(seen, accepted, onShift, locationIntervalSeconds);
        }

        public final void serialize(Encoder encoder, LocationUploadResult value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            q_2 output = encoder.a(descriptor);
            boolean encodeDefaultAccepted = output.y(descriptor);
            int accepted = value.accepted;
            // An accepted of 0 is skipped like an absent field, which decodes back to 0.
            if (encodeDefaultAccepted || accepted != 0) {
                output.t(0, accepted, descriptor);
            }
            boolean encodeDefaultOnShift = output.y(descriptor);
            boolean onShift = value.onShift;
            // onShift is written only when it is false or output.y returns true, mirroring the
            // true default. Changing one side without the other flips absent values on read.
            if (encodeDefaultOnShift || !onShift) {
                output.p(descriptor, 1, onShift);
            }
            boolean encodeDefaultInterval = output.y(descriptor);
            Integer locationIntervalSeconds = value.locationIntervalSeconds;
            if (encodeDefaultInterval || locationIntervalSeconds != null) {
                output.u(descriptor, 2, E_2.a, locationIntervalSeconds);
            }
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (LocationUploadResult) o);
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            E_2 intSerializer = E_2.a;
            // Only the interval serializer is wrapped with w5.b, while accepted uses E_2.a
            // directly. Entry order must match the descriptor.
            KSerializer intervalSerializer = w5.b(intSerializer);
            return new KSerializer[]{intSerializer, f_2.a, intervalSerializer};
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
