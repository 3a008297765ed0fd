package com.zalnonor.kurye.data;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import r4.P_2;
import r4.S_2;
import r4.q_2;
import r4.z;

/**
 * Request body with two coordinates; both are Double and may be null.
 */
public final class ShiftEndBody {
    public static final Companion Companion = new Companion();
    public final Double latitude;
    public final Double longitude;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Index 0 is latitude and index 1 is longitude; the branches in deserialize and the
            // calls in serialize rely on this order, so reordering the names here alone would swap
            // the two values.
            S_2 serialClassDesc = new S_2("com.zalnonor.kurye.data.ShiftEndBody", $serializer, 2);
            serialClassDesc.m("latitude", false);
            serialClassDesc.m("longitude", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            q_2 doubleSerializer = q_2.a;
            return new KSerializer[]{w5.b(doubleSerializer), w5.b(doubleSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }

        @Override
        public final ShiftEndBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            q4.a_2 c = decoder.a(descriptor2);
            boolean decoding = true;
            int i = 0;
            Object latitude = null;
            Object longitude = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                int t = c.t(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    latitude = c.b(descriptor2, 0, q_2.a, latitude);
                    i |= 1;
                } else if (t == 1) {
                    longitude = c.b(descriptor2, 1, q_2.a, longitude);
                    // Latitude sets bit 1 and longitude sets bit 2, so a complete read gives 3.
                    i |= 2;
                } else {
                    throw new n4.c_2(t);
                }
            }
            c.A(descriptor2);
            return new ShiftEndBody(i, (Double) latitude, (Double) longitude);
        }

        public final void serialize(Encoder encoder, ShiftEndBody shiftEndBody) {
            i_2.e(encoder, "encoder");
            i_2.e(shiftEndBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            t4.q_2 c = encoder.a(descriptor2);
            // Fields are written in index order 0 then 1, each through the same double serializer
            // used on read.
            c.u(descriptor2, 0, q_2.a, shiftEndBody.latitude);
            c.u(descriptor2, 1, q_2.a, shiftEndBody.longitude);
            c.x(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ShiftEndBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ShiftEndBody(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public ShiftEndBody(int i, Double latitude, Double longitude) {
        // Both bits are required: input with only latitude leaves i at 1, 1 & 3 is 1, not 3, and
        // construction fails. Nullable coordinates are still not optional here; each must set its
        // bit.
        if (3 != (i & 3)) {
            P_2.e(i, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftEndBody)) {
            return false;
        }
        ShiftEndBody shiftEndBody = (ShiftEndBody) obj;
        if (!i_2.a(this.latitude, shiftEndBody.latitude)) {
            return false;
        }
        return i_2.a(this.longitude, shiftEndBody.longitude);
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        int i = 0;
        // A null coordinate hashes as 0; with both null the result is 0 * 31 + 0 = 0.
        int hashCode = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            i = longitude.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ShiftEndBody(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
