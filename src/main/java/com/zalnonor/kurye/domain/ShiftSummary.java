package com.zalnonor.kurye.domain;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import m.j_2;

import q4.a_2;

import r4.E_2;
import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.z;

import t4.q_2;

import money.MoneySerializer;
import money.StartupAction;

// Vardiya kapanış özeti.
public final class ShiftSummary {

    public static final Companion Companion = new Companion();

    /**
     * shiftId is the only required element (mask bit 1). Every other field falls back to null, 0
     * or StartupAction.DEFAULT when absent.
     */
    public final int shiftId;

    public final String startedAt;

    public final String endedAt;

    /** Vardiya içinde teslim edilen sipariş sayısı. */
    public final int deliveredCount;

    /** Vardiya içinde başarısız olarak işaretlenen sipariş sayısı. */
    public final int failedCount;

    /** Alınan NAKİT toplamı. */
    public final StartupAction cashTotal;

    /** Alınan KART toplamı. */
    public final StartupAction cardTotal;

    /**
     * onlineCount is 0 when absent, like the other counts.
     */
    public final int onlineCount;

    // i: çözülen alanların bit maskesi; gelmeyen alanlar varsayılanını alır
    public ShiftSummary(int i, int shiftId, String startedAt, String endedAt, int deliveredCount, int failedCount, StartupAction cashTotal, StartupAction cardTotal, int onlineCount) {
        // For example, input carrying only shiftId and cashTotal gives mask 1 | 32 = 33. Since 33
        // & 1 = 1 the check passes, and the other six fields take their defaults.
        if (1 != (i & 1)) {
            P_2.e(i, 1, $serializer.INSTANCE.getDescriptor());
            // This is reached only if the call above returns. No summary is built without shiftId.
            throw null;
        }
        this.shiftId = shiftId;
        if ((i & 2) == 0) {
            this.startedAt = null;
        } else {
            this.startedAt = startedAt;
        }
        if ((i & 4) == 0) {
            this.endedAt = null;
        } else {
            this.endedAt = endedAt;
        }
        // A missing count and a sent 0 produce the same object, so callers cannot tell them apart.
        if ((i & 8) == 0) {
            this.deliveredCount = 0;
        } else {
            this.deliveredCount = deliveredCount;
        }
        if ((i & 16) == 0) {
            this.failedCount = 0;
        } else {
            this.failedCount = failedCount;
        }
        // The same DEFAULT instance backs both totals when they are absent. The serializer
        // compares against this DEFAULT to decide whether to omit a total, so both sides must use
        // the same value.
        StartupAction defaultTotal = StartupAction.DEFAULT;
        if ((i & 32) == 0) {
            this.cashTotal = defaultTotal;
        } else {
            this.cashTotal = cashTotal;
        }
        if ((i & 64) == 0) {
            this.cardTotal = defaultTotal;
        } else {
            this.cardTotal = cardTotal;
        }
        if ((i & 128) == 0) {
            this.onlineCount = 0;
        } else {
            this.onlineCount = onlineCount;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShiftSummary)) {
            return false;
        }
        ShiftSummary shiftSummary = (ShiftSummary) other;
        return this.shiftId == shiftSummary.shiftId && i_2.a(this.startedAt, shiftSummary.startedAt) && i_2.a(this.endedAt, shiftSummary.endedAt) && this.deliveredCount == shiftSummary.deliveredCount && this.failedCount == shiftSummary.failedCount && i_2.a(this.cashTotal, shiftSummary.cashTotal) && i_2.a(this.cardTotal, shiftSummary.cardTotal) && this.onlineCount == shiftSummary.onlineCount;
    }

    @Override
    public final int hashCode() {
        // This covers the same eight fields as equals. Unlike the two strings, the totals are
        // hashed without a null check.
        int iHashCode = Integer.hashCode(this.shiftId) * 31;
        String str = this.startedAt;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.endedAt;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        int iHashCode4 = j_2.c(this.deliveredCount, iHashCode3, 31);
        int iHashCode5 = j_2.c(this.failedCount, iHashCode4, 31);
        int iHashCode6 = (this.cashTotal.hashCode() + iHashCode5) * 31;
        int iHashCode7 = (this.cardTotal.hashCode() + iHashCode6) * 31;
        return Integer.hashCode(this.onlineCount) + iHashCode7;
    }

    @Override
    public final String toString() {
        return "ShiftSummary(shiftId=" + this.shiftId + ", startedAt=" + this.startedAt + ", endedAt=" + this.endedAt
                + ", deliveredCount=" + this.deliveredCount + ", failedCount=" + this.failedCount + ", cashTotal="
                + this.cashTotal + ", cardTotal=" + this.cardTotal + ", onlineCount=" + this.onlineCount + ")";
    }

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // This element order fixes indices 0..7 and mask bits 1 through 128 for deserialize,
            // serialize and childSerializers alike.
            S_2 pluginGeneratedSerialDescriptor = new S_2("com.zalnonor.kurye.domain.ShiftSummary", $serializer, 8);
            pluginGeneratedSerialDescriptor.m("shiftId", false);
            pluginGeneratedSerialDescriptor.m("startedAt", true);
            pluginGeneratedSerialDescriptor.m("endedAt", true);
            pluginGeneratedSerialDescriptor.m("deliveredCount", true);
            pluginGeneratedSerialDescriptor.m("failedCount", true);
            pluginGeneratedSerialDescriptor.m("cashTotal", true);
            pluginGeneratedSerialDescriptor.m("cardTotal", true);
            pluginGeneratedSerialDescriptor.m("onlineCount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            c0_2 stringSerializer = c0_2.a;
            // Unlike the two date strings, the totals are not passed through w5.b, which matches
            // their non-null defaults.
            return new KSerializer[]{E_2.a, w5.b(stringSerializer), w5.b(stringSerializer), E_2.a, E_2.a, MoneySerializer.INSTANCE, MoneySerializer.INSTANCE, E_2.a};
        }

        @Override
        public final ShiftSummary deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            a_2 compositeDecoderBeginStructure = decoder.a(serialDescriptor);
            String str = null;
            StartupAction startupAction = null;
            StartupAction startupAction2 = null;
            String str2 = null;
            // Local names do not follow element indices. iDecodeIntElement2 holds shiftId (0),
            // iDecodeIntElement3 and iDecodeIntElement4 hold the two counts (3 and 4), and
            // iDecodeIntElement holds onlineCount (7).
            int iDecodeIntElement = 0;
            int iDecodeIntElement2 = 0;
            int iDecodeIntElement3 = 0;
            int iDecodeIntElement4 = 0;
            boolean zDecodeDoneWithContent = true;
            int iDecodeElementIndex = 0;
            while (zDecodeDoneWithContent) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.t(serialDescriptor);
                switch (iDecodeElementIndex2) {
                    case -1:
                        zDecodeDoneWithContent = false;
                        break;
                    case 0:
                        iDecodeIntElement2 = compositeDecoderBeginStructure.n(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                        break;
                    case 1:
                        str = (String) compositeDecoderBeginStructure.b(serialDescriptor, 1, c0_2.a, str);
                        iDecodeElementIndex |= 2;
                        break;
                    case 2:
                        str2 = (String) compositeDecoderBeginStructure.b(serialDescriptor, 2, c0_2.a, str2);
                        iDecodeElementIndex |= 4;
                        break;
                    case 3:
                        iDecodeIntElement3 = compositeDecoderBeginStructure.n(serialDescriptor, 3);
                        iDecodeElementIndex |= 8;
                        break;
                    case 4:
                        iDecodeIntElement4 = compositeDecoderBeginStructure.n(serialDescriptor, 4);
                        iDecodeElementIndex |= 16;
                        break;
                    case 5:
                        // The totals are read through h with MoneySerializer, where the nullable
                        // strings use b.
                        startupAction = (StartupAction) compositeDecoderBeginStructure.h(serialDescriptor, 5, MoneySerializer.INSTANCE, startupAction);
                        iDecodeElementIndex |= 32;
                        break;
                    case 6:
                        startupAction2 = (StartupAction) compositeDecoderBeginStructure.h(serialDescriptor, 6, MoneySerializer.INSTANCE, startupAction2);
                        iDecodeElementIndex |= 64;
                        break;
                    case 7:
                        iDecodeIntElement = compositeDecoderBeginStructure.n(serialDescriptor, 7);
                        iDecodeElementIndex |= 128;
                        break;
                    default:
                        throw new n4.c_2(iDecodeElementIndex2);
                }
            }
            compositeDecoderBeginStructure.A(serialDescriptor);
            // Arguments must follow the constructor: mask, shiftId, startedAt, endedAt,
            // deliveredCount, failedCount, cashTotal, cardTotal, onlineCount.
            return new ShiftSummary(iDecodeElementIndex, iDecodeIntElement2, str, str2, iDecodeIntElement3, iDecodeIntElement4, startupAction, startupAction2, iDecodeIntElement);
        }

        public final void serialize(Encoder encoder, ShiftSummary value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            q_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
            // shiftId is always written, because decoding rejects input without it.
            compositeEncoderBeginStructure.t(0, value.shiftId, serialDescriptor);
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.startedAt != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 1, c0_2.a, value.startedAt);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.endedAt != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 2, c0_2.a, value.endedAt);
            }
            // A count of 0 is omitted unless y returns true, and decoding restores 0 for the
            // missing element.
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.deliveredCount != 0) {
                compositeEncoderBeginStructure.t(3, value.deliveredCount, serialDescriptor);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.failedCount != 0) {
                compositeEncoderBeginStructure.t(4, value.failedCount, serialDescriptor);
            }
            // A total equal to StartupAction.DEFAULT is omitted, and decoding restores that same
            // DEFAULT when the element is missing.
            if (compositeEncoderBeginStructure.y(serialDescriptor) || !i_2.a(value.cashTotal, StartupAction.DEFAULT)) {
                compositeEncoderBeginStructure.v(serialDescriptor, 5, MoneySerializer.INSTANCE, value.cashTotal);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || !i_2.a(value.cardTotal, StartupAction.DEFAULT)) {
                compositeEncoderBeginStructure.v(serialDescriptor, 6, MoneySerializer.INSTANCE, value.cardTotal);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.onlineCount != 0) {
                compositeEncoderBeginStructure.t(7, value.onlineCount, serialDescriptor);
            }
            compositeEncoderBeginStructure.x(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ShiftSummary) o);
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

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
