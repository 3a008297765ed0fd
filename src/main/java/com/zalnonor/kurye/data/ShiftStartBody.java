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
import r4.c0_2;
import r4.q_2;
import r4.z;

/**
 * Request body for starting a shift: a location permission string plus coordinates that may be
 * null.
 */
public final class ShiftStartBody {
    public static final Companion Companion = new Companion();
    public final Double latitude;
    public final String locationPermission;
    public final Double longitude;

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // locationPermission is index 0 even though the field is declared after latitude;
            // indices come from this order, not from field declaration.
            S_2 serialClassDesc = new S_2("com.zalnonor.kurye.data.ShiftStartBody", $serializer, 3);
            serialClassDesc.m("locationPermission", false);
            serialClassDesc.m("latitude", false);
            serialClassDesc.m("longitude", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            q_2 doubleSerializer = q_2.a;
            return new KSerializer[]{c0_2.a, w5.b(doubleSerializer), w5.b(doubleSerializer)};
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
        public final ShiftStartBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            q4.a_2 c = decoder.a(descriptor2);
            boolean decoding = true;
            int i = 0;
            Object latitude = null;
            Object locationPermission = null;
            Object longitude = null;
            // Reads field indices until the decoder reports the end (-1).
            while (decoding) {
                int t = c.t(descriptor2);
                if (t == -1) {
                    decoding = false;
                } else if (t == 0) {
                    locationPermission = c.k(descriptor2, 0);
                    i |= 1;
                } else if (t == 1) {
                    latitude = c.b(descriptor2, 1, q_2.a, latitude);
                    i |= 2;
                } else if (t == 2) {
                    longitude = c.b(descriptor2, 2, q_2.a, longitude);
                    // Bits 1, 2 and 4 mark locationPermission, latitude and longitude; all three
                    // together give 7.
                    i |= 4;
                } else {
                    throw new n4.c_2(t);
                }
            }
            c.A(descriptor2);
            // Arguments go as permission, latitude, longitude, matching the constructor rather
            // than the order of the locals above.
            return new ShiftStartBody(i, (String) locationPermission, (Double) latitude, (Double) longitude);
        }

        public final void serialize(Encoder encoder, ShiftStartBody shiftStartBody) {
            i_2.e(encoder, "encoder");
            i_2.e(shiftStartBody, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            t4.q_2 c = encoder.a(descriptor2);
            // Written in index order; the string has its own call while both coordinates share the
            // double serializer.
            c.w(descriptor2, 0, shiftStartBody.locationPermission);
            c.u(descriptor2, 1, q_2.a, shiftStartBody.latitude);
            c.u(descriptor2, 2, q_2.a, shiftStartBody.longitude);
            c.x(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ShiftStartBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public ShiftStartBody(String locationPermission, Double latitude, Double longitude) {
        this.locationPermission = locationPermission;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Used by the serializer; each bit of i marks a decoded field.
    public ShiftStartBody(int i, String locationPermission, Double latitude, Double longitude) {
        // Missing any field fails: with no latitude i is 5 (1 | 4), and 5 & 7 is 5, not 7.
        if (7 != (i & 7)) {
            P_2.e(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.locationPermission = locationPermission;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShiftStartBody)) {
            return false;
        }
        ShiftStartBody shiftStartBody = (ShiftStartBody) obj;
        if (!i_2.a(this.locationPermission, shiftStartBody.locationPermission)) {
            return false;
        }
        if (!i_2.a(this.latitude, shiftStartBody.latitude)) {
            return false;
        }
        return i_2.a(this.longitude, shiftStartBody.longitude);
    }

    @Override
    public final int hashCode() {
        // The hash is (permission * 31 + latitude) * 31 + longitude, with a null coordinate
        // counting as 0.
        int hashCode = this.locationPermission.hashCode() * 31;
        Double latitude = this.latitude;
        int i = 0;
        int hashCode2 = (hashCode + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            i = longitude.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return "ShiftStartBody(locationPermission=" + this.locationPermission + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
