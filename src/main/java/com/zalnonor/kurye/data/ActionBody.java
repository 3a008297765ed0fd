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
 * Body for an action request; every field is optional and null means absent. The serializer writes
 * a field only when it is non-null or when output.y(descriptor) is true.
 */
public final class ActionBody {
    public static final Companion Companion = new Companion();
    public final Double latitude;
    public final Double longitude;
    public final String reason;
    public final String paymentType;
    public final String amount;
    public final String posRef;
    public final String amountDiffReason;
    public final String pickupCode;

    // bits of the mask tell which fields were present
    public ActionBody(int mask, Double latitude, Double longitude, String reason, String paymentType, String amount, String posRef, String amountDiffReason, String pickupCode) {
        // Bit positions follow the descriptor indices: 1 latitude, 2 longitude, 4 reason, 8
        // paymentType, 16 amount, 32 posRef, 64 amountDiffReason, 128 pickupCode. A clear bit
        // forces null even if an argument was passed. For example, mask 5 keeps only latitude and
        // reason.
        if ((mask & 1) == 0) {
            this.latitude = null;
        } else {
            this.latitude = latitude;
        }
        if ((mask & 2) == 0) {
            this.longitude = null;
        } else {
            this.longitude = longitude;
        }
        if ((mask & 4) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
        if ((mask & 8) == 0) {
            this.paymentType = null;
        } else {
            this.paymentType = paymentType;
        }
        if ((mask & 16) == 0) {
            this.amount = null;
        } else {
            this.amount = amount;
        }
        if ((mask & 32) == 0) {
            this.posRef = null;
        } else {
            this.posRef = posRef;
        }
        if ((mask & 64) == 0) {
            this.amountDiffReason = null;
        } else {
            this.amountDiffReason = amountDiffReason;
        }
        if ((mask & 128) == 0) {
            this.pickupCode = null;
        } else {
            this.pickupCode = pickupCode;
        }
    }

    /**
     * Stores every field exactly as given, without any mask.
     */
    public ActionBody(Double latitude, Double longitude, String reason, String paymentType, String amount, String posRef, String amountDiffReason, String pickupCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.reason = reason;
        this.paymentType = paymentType;
        this.amount = amount;
        this.posRef = posRef;
        this.amountDiffReason = amountDiffReason;
        this.pickupCode = pickupCode;
    }

    /**
     * Here the mask works the other way: a set bit drops that argument to null. Latitude,
     * longitude and posRef are always null. With mask 24 (8 + 16), paymentType and amount become
     * null while reason, amountDiffReason and pickupCode are kept.
     */
    public ActionBody(String reason, String paymentType, String amount, String amountDiffReason, String pickupCode, int mask) {
        this(null, null, (mask & 4) != 0 ? null : reason, (mask & 8) != 0 ? null : paymentType, (mask & 16) != 0 ? null : amount, null, (mask & 64) != 0 ? null : amountDiffReason, (mask & 128) != 0 ? null : pickupCode);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBody)) {
            return false;
        }
        ActionBody actionBody = (ActionBody) obj;
        // Compares all eight fields, so two bodies that differ only in posRef are unequal.
        return i_2.a(this.latitude, actionBody.latitude) && i_2.a(this.longitude, actionBody.longitude) && i_2.a(this.reason, actionBody.reason) && i_2.a(this.paymentType, actionBody.paymentType) && i_2.a(this.amount, actionBody.amount) && i_2.a(this.posRef, actionBody.posRef) && i_2.a(this.amountDiffReason, actionBody.amountDiffReason) && i_2.a(this.pickupCode, actionBody.pickupCode);
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        // Null fields count as 0 and each step multiplies by 31. This keeps hashCode consistent
        // with equals over the same eight fields.
        int hashCode = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        int hashCode2 = (hashCode + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String reason = this.reason;
        int hashCode3 = (hashCode2 + (reason == null ? 0 : reason.hashCode())) * 31;
        String paymentType = this.paymentType;
        int hashCode4 = (hashCode3 + (paymentType == null ? 0 : paymentType.hashCode())) * 31;
        String amount = this.amount;
        int hashCode5 = (hashCode4 + (amount == null ? 0 : amount.hashCode())) * 31;
        String posRef = this.posRef;
        int hashCode6 = (hashCode5 + (posRef == null ? 0 : posRef.hashCode())) * 31;
        String amountDiffReason = this.amountDiffReason;
        int hashCode7 = (hashCode6 + (amountDiffReason == null ? 0 : amountDiffReason.hashCode())) * 31;
        String pickupCode = this.pickupCode;
        return hashCode7 + (pickupCode != null ? pickupCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionBody(latitude=" + this.latitude + ", longitude=" + this.longitude + ", reason=" + this.reason + ", paymentType=" + this.paymentType + ", amount=" + this.amount + ", posRef=" + this.posRef + ", amountDiffReason=" + this.amountDiffReason + ", pickupCode=" + this.pickupCode + ')';
    }

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The element order here fixes indices 0 to 7, which deserialize, serialize and the
            // mask bits all rely on. Reordering one means changing all of them.
            S_2 serialDescriptor = new S_2("com.zalnonor.kurye.data.ActionBody", INSTANCE, 8);
            serialDescriptor.m("latitude", true);
            serialDescriptor.m("longitude", true);
            serialDescriptor.m("reason", true);
            serialDescriptor.m("paymentType", true);
            serialDescriptor.m("amount", true);
            serialDescriptor.m("posRef", true);
            serialDescriptor.m("amountDiffReason", true);
            serialDescriptor.m("pickupCode", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order of this array must match the descriptor's element indices.
            q_2 doubleSerializer = q_2.a;
            KSerializer latitudeSerializer = w5.b(doubleSerializer);
            KSerializer longitudeSerializer = w5.b(doubleSerializer);
            c0_2 stringSerializer = c0_2.a;
            return new KSerializer[]{latitudeSerializer, longitudeSerializer, w5.b(stringSerializer), w5.b(stringSerializer), w5.b(stringSerializer), w5.b(stringSerializer), w5.b(stringSerializer), w5.b(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return P_2.b;
        }

        @Override
        public final ActionBody deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            q4.a_2 input = decoder.a(descriptor);
            int mask = 0;
            Double latitude = null;
            Double longitude = null;
            String reason = null;
            String paymentType = null;
            String amount = null;
            String posRef = null;
            String amountDiffReason = null;
            String pickupCode = null;
            boolean reading = true;
            // Reads elements until index -1, and any index outside 0 to 7 throws n4.c_2. A
            // repeated element is read again with the previous value passed in, and its bit simply
            // stays set.
            while (reading) {
                int index = input.t(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        latitude = (Double) input.b(descriptor, 0, q_2.a, latitude);
                        mask |= 1;
                        continue;
                    case 1:
                        longitude = (Double) input.b(descriptor, 1, q_2.a, longitude);
                        mask |= 2;
                        continue;
                    case 2:
                        reason = (String) input.b(descriptor, 2, c0_2.a, reason);
                        mask |= 4;
                        continue;
                    case 3:
                        paymentType = (String) input.b(descriptor, 3, c0_2.a, paymentType);
                        mask |= 8;
                        continue;
                    case 4:
                        amount = (String) input.b(descriptor, 4, c0_2.a, amount);
                        mask |= 16;
                        continue;
                    case 5:
                        posRef = (String) input.b(descriptor, 5, c0_2.a, posRef);
                        mask |= 32;
                        continue;
                    case 6:
                        amountDiffReason = (String) input.b(descriptor, 6, c0_2.a, amountDiffReason);
                        mask |= 64;
                        continue;
                    case 7:
                        pickupCode = (String) input.b(descriptor, 7, c0_2.a, pickupCode);
                        mask |= 128;
                        continue;
                    default:
                        throw new n4.c_2(index);
                }
            }
            input.A(descriptor);
            // Elements that never appeared keep a clear bit, so the constructor stores null for
            // them.
            return new ActionBody(mask, latitude, longitude, reason, paymentType, amount, posRef, amountDiffReason, pickupCode);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ActionBody value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            t4.q_2 output = encoder.a(descriptor);
            // A null field is skipped unless output.y(descriptor) is true. Written elements keep
            // indices 0 to 7, matching the descriptor.
            if (output.y(descriptor) || value.latitude != null) {
                output.u(descriptor, 0, q_2.a, value.latitude);
            }
            if (output.y(descriptor) || value.longitude != null) {
                output.u(descriptor, 1, q_2.a, value.longitude);
            }
            if (output.y(descriptor) || value.reason != null) {
                output.u(descriptor, 2, c0_2.a, value.reason);
            }
            if (output.y(descriptor) || value.paymentType != null) {
                output.u(descriptor, 3, c0_2.a, value.paymentType);
            }
            if (output.y(descriptor) || value.amount != null) {
                output.u(descriptor, 4, c0_2.a, value.amount);
            }
            if (output.y(descriptor) || value.posRef != null) {
                output.u(descriptor, 5, c0_2.a, value.posRef);
            }
            if (output.y(descriptor) || value.amountDiffReason != null) {
                output.u(descriptor, 6, c0_2.a, value.amountDiffReason);
            }
            if (output.y(descriptor) || value.pickupCode != null) {
                output.u(descriptor, 7, c0_2.a, value.pickupCode);
            }
            output.x(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ActionBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
