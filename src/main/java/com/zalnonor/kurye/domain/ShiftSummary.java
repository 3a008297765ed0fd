package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import money.MoneySerializer;

// Vardiya kapanış özeti.
public final class ShiftSummary {

    public static final Companion Companion = new Companion();

    /**
     * shiftId is the only required element (mask bit 1). Every other field falls back to null, 0
     * or Money.ZERO when absent.
     */
    public final int shiftId;

    public final String startedAt;

    public final String endedAt;

    /** Vardiya içinde teslim edilen sipariş sayısı. */
    public final int deliveredCount;

    /** Vardiya içinde başarısız olarak işaretlenen sipariş sayısı. */
    public final int failedCount;

    /** Alınan NAKİT toplamı. */
    public final Money cashTotal;

    /** Alınan KART toplamı. */
    public final Money cardTotal;

    /**
     * onlineCount is 0 when absent, like the other counts.
     */
    public final int onlineCount;

    // i: çözülen alanların bit maskesi; gelmeyen alanlar varsayılanını alır
    public ShiftSummary(int i, int shiftId, String startedAt, String endedAt, int deliveredCount, int failedCount, Money cashTotal, Money cardTotal, int onlineCount) {
        // For example, input carrying only shiftId and cashTotal gives mask 1 | 32 = 33. Since 33
        // & 1 = 1 the check passes, and the other six fields take their defaults.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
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
        Money defaultTotal = Money.ZERO;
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
        return this.shiftId == shiftSummary.shiftId && Intrinsics.areEqual(this.startedAt, shiftSummary.startedAt) && Intrinsics.areEqual(this.endedAt, shiftSummary.endedAt) && this.deliveredCount == shiftSummary.deliveredCount && this.failedCount == shiftSummary.failedCount && Intrinsics.areEqual(this.cashTotal, shiftSummary.cashTotal) && Intrinsics.areEqual(this.cardTotal, shiftSummary.cardTotal) && this.onlineCount == shiftSummary.onlineCount;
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
        int iHashCode4 = (iHashCode3 + Integer.hashCode(this.deliveredCount)) * 31;
        int iHashCode5 = (iHashCode4 + Integer.hashCode(this.failedCount)) * 31;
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

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // This element order fixes indices 0..7 and mask bits 1 through 128 for deserialize,
            // serialize and childSerializers alike.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftSummary", $serializer, 8);
            pluginGeneratedSerialDescriptor.addElement("shiftId", false);
            pluginGeneratedSerialDescriptor.addElement("startedAt", true);
            pluginGeneratedSerialDescriptor.addElement("endedAt", true);
            pluginGeneratedSerialDescriptor.addElement("deliveredCount", true);
            pluginGeneratedSerialDescriptor.addElement("failedCount", true);
            pluginGeneratedSerialDescriptor.addElement("cashTotal", true);
            pluginGeneratedSerialDescriptor.addElement("cardTotal", true);
            pluginGeneratedSerialDescriptor.addElement("onlineCount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Unlike the two date strings, the totals are not passed through getNullable, which matches
            // their non-null defaults.
            return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, IntSerializer.INSTANCE, MoneySerializer.INSTANCE, MoneySerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final ShiftSummary deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            String str = null;
            Money startupAction = null;
            Money startupAction2 = null;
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
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                switch (iDecodeElementIndex2) {
                    case -1:
                        zDecodeDoneWithContent = false;
                        break;
                    case 0:
                        iDecodeIntElement2 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                        iDecodeElementIndex |= 1;
                        break;
                    case 1:
                        str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                        iDecodeElementIndex |= 2;
                        break;
                    case 2:
                        str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                        iDecodeElementIndex |= 4;
                        break;
                    case 3:
                        iDecodeIntElement3 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 3);
                        iDecodeElementIndex |= 8;
                        break;
                    case 4:
                        iDecodeIntElement4 = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 4);
                        iDecodeElementIndex |= 16;
                        break;
                    case 5:
                        // The totals are read through h with MoneySerializer, where the nullable
                        // strings use b.
                        startupAction = (Money) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 5, MoneySerializer.INSTANCE, startupAction);
                        iDecodeElementIndex |= 32;
                        break;
                    case 6:
                        startupAction2 = (Money) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 6, MoneySerializer.INSTANCE, startupAction2);
                        iDecodeElementIndex |= 64;
                        break;
                    case 7:
                        iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 7);
                        iDecodeElementIndex |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(iDecodeElementIndex2);
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Arguments must follow the constructor: mask, shiftId, startedAt, endedAt,
            // deliveredCount, failedCount, cashTotal, cardTotal, onlineCount.
            return new ShiftSummary(iDecodeElementIndex, iDecodeIntElement2, str, str2, iDecodeIntElement3, iDecodeIntElement4, startupAction, startupAction2, iDecodeIntElement);
        }

        public final void serialize(Encoder encoder, ShiftSummary value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // shiftId is always written, because decoding rejects input without it.
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 0, value.shiftId);
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.startedAt != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.startedAt);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.endedAt != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.endedAt);
            }
            // A count of 0 is omitted unless y returns true, and decoding restores 0 for the
            // missing element.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || value.deliveredCount != 0) {
                compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 3, value.deliveredCount);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.failedCount != 0) {
                compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 4, value.failedCount);
            }
            // A total equal to Money.ZERO is omitted, and decoding restores that same
            // DEFAULT when the element is missing.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.cashTotal, Money.ZERO)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, MoneySerializer.INSTANCE, value.cashTotal);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.cardTotal, Money.ZERO)) {
                compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 6, MoneySerializer.INSTANCE, value.cardTotal);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || value.onlineCount != 0) {
                compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 7, value.onlineCount);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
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
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<ShiftSummary> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
