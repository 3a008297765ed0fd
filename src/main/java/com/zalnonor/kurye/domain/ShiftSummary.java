/*
 * Holds a closing summary for one shift: an id, start and end strings, delivered, failed and
 * online counts, and cash and card totals as Money. The nested $serializer singleton, returned by
 * Companion.serializer, reads up to eight elements in any order and records each one in a bit
 * mask. It hands everything to the mask constructor, which requires shiftId and replaces every
 * absent value with null, 0 or Money.ZERO. Encoding always writes shiftId and omits any other
 * value equal to its default unless the format asks for defaults, so decoding restores the same
 * value. Money values go through MoneySerializer on both paths.
 */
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

    /**
     * Optional element 1, stored as the raw input string and null when absent.
     */
    public final String startedAt;

    /**
     * Optional element 2, handled the same way as startedAt.
     */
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
     * Optional element 7; an absent value decodes to 0, and a 0 value is omitted when encoding
     * unless defaults are requested.
     */
    public final int onlineCount;

    // seen: çözülen alanların bit maskesi; gelmeyen alanlar varsayılanını alır
    public ShiftSummary(int seen, int shiftId, String startedAt, String endedAt, int deliveredCount, int failedCount, Money cashTotal, Money cardTotal, int onlineCount) {
        // Bit 1 is shiftId, the only element added with optional false; input holding only
        // deliveredCount gives seen 8, 8 & 1 is 0, and MissingFieldException is thrown naming
        // shiftId.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Never reached, because throwMissingFieldException always throws; this throw lets the
            // final fields stay unassigned on this path.
            throw null;
        }
        // shiftId has no fallback; once the check passes, the argument is stored as is.
        this.shiftId = shiftId;
        // Each optional field follows one pattern: a clear bit gives the default, a set bit gives
        // the decoded value. Input with shiftId 7 and deliveredCount 3 gives seen 9, so startedAt
        // and endedAt are null, failedCount and onlineCount are 0, and both totals are Money.ZERO.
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
            this.deliveredCount = 0;
        } else {
            this.deliveredCount = deliveredCount;
        }
        if ((seen & 16) == 0) {
            this.failedCount = 0;
        } else {
            this.failedCount = failedCount;
        }
        // The same Money.ZERO instance backs both totals when they are absent. The serializer
        // compares against this Money.ZERO to decide whether to omit a total, so both sides must use
        // the same value.
        Money defaultTotal = Money.ZERO;
        if ((seen & 32) == 0) {
            this.cashTotal = defaultTotal;
        } else {
            this.cashTotal = cashTotal;
        }
        if ((seen & 64) == 0) {
            this.cardTotal = defaultTotal;
        } else {
            this.cardTotal = cardTotal;
        }
        // Bit 128 is the last of eight, so a mask from the decoder never exceeds 255.
        if ((seen & 128) == 0) {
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
        // Compares the ints with ==, and the nullable strings and the Money totals through
        // areEqual, which falls back to Money.equals.
        return this.shiftId == shiftSummary.shiftId && Intrinsics.areEqual(this.startedAt, shiftSummary.startedAt) && Intrinsics.areEqual(this.endedAt, shiftSummary.endedAt) && this.deliveredCount == shiftSummary.deliveredCount && this.failedCount == shiftSummary.failedCount && Intrinsics.areEqual(this.cashTotal, shiftSummary.cashTotal) && Intrinsics.areEqual(this.cardTotal, shiftSummary.cardTotal) && this.onlineCount == shiftSummary.onlineCount;
    }

    @Override
    public final int hashCode() {
        // Accumulates with multiplier 31 in field order; null strings contribute 0, but the totals
        // are hashed directly and so must be non-null, as decoding guarantees by substituting
        // Money.ZERO.
        int shiftIdHash = Integer.hashCode(this.shiftId) * 31;
        String startedAt = this.startedAt;
        int startedAtHash = (shiftIdHash + (startedAt == null ? 0 : startedAt.hashCode())) * 31;
        String endedAt = this.endedAt;
        int endedAtHash = (startedAtHash + (endedAt != null ? endedAt.hashCode() : 0)) * 31;
        int deliveredCountHash = (endedAtHash + Integer.hashCode(this.deliveredCount)) * 31;
        int failedCountHash = (deliveredCountHash + Integer.hashCode(this.failedCount)) * 31;
        int cashTotalHash = (this.cashTotal.hashCode() + failedCountHash) * 31;
        int cardTotalHash = (this.cardTotal.hashCode() + cashTotalHash) * 31;
        return Integer.hashCode(this.onlineCount) + cardTotalHash;
    }

    @Override
    public final String toString() {
        // Both totals appear through their own toString.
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
            // Eight elements; the order here fixes the indexes 0 to 7 shared by childSerializers,
            // the decode switch and serialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.ShiftSummary", $serializer, 8);
            // Only shiftId is added with optional false; every other element may be left out of
            // the input.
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
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String startedAt = null;
            // Totals start null here, but an absent total is replaced by Money.ZERO in the
            // constructor, so null never reaches the object from this path.
            Money cashTotal = null;
            Money cardTotal = null;
            String endedAt = null;
            // Int locals start at 0, which matches the defaults, though the constructor applies
            // the defaults by mask anyway.
            int onlineCount = 0;
            int shiftId = 0;
            int deliveredCount = 0;
            int failedCount = 0;
            boolean reading = true;
            // Bits run from 1 for shiftId up to 128 for onlineCount, one per descriptor index: bit
            // = 1 << index.
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // decodeIntElement reads a primitive int, so shiftId can never be null; a
                        // repeated index overwrites the earlier value.
                        shiftId = input.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        startedAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, startedAt);
                        seen |= 2;
                        break;
                    case 2:
                        endedAt = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, endedAt);
                        seen |= 4;
                        break;
                    case 3:
                        deliveredCount = input.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        failedCount = input.decodeIntElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // The totals are read through decodeSerializableElement with MoneySerializer, where the nullable
                        // strings use decodeNullableSerializableElement.
                        cashTotal = (Money) input.decodeSerializableElement(serialDescriptor, 5, MoneySerializer.INSTANCE, cashTotal);
                        seen |= 32;
                        break;
                    case 6:
                        cardTotal = (Money) input.decodeSerializableElement(serialDescriptor, 6, MoneySerializer.INSTANCE, cardTotal);
                        seen |= 64;
                        break;
                    case 7:
                        onlineCount = input.decodeIntElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    // Any other index, including negative codes other than -1, throws
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Passing all values together with the mask lets the constructor both enforce shiftId
            // and apply the defaults.
            return new ShiftSummary(seen, shiftId, startedAt, endedAt, deliveredCount, failedCount, cashTotal, cardTotal, onlineCount);
        }

        public final void serialize(Encoder encoder, ShiftSummary value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // shiftId is written unconditionally, as the one required element.
            output.encodeIntElement(serialDescriptor, 0, value.shiftId);
            // A null date string is skipped unless defaults are requested, and decoding brings it
            // back as null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.startedAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.startedAt);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.endedAt != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.endedAt);
            }
            // A count of 0 is omitted unless shouldEncodeElementDefault returns true, and decoding restores 0 for the
            // missing element.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.deliveredCount != 0) {
                output.encodeIntElement(serialDescriptor, 3, value.deliveredCount);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.failedCount != 0) {
                output.encodeIntElement(serialDescriptor, 4, value.failedCount);
            }
            // A total equal to Money.ZERO is omitted, and decoding restores that same
            // Money.ZERO when the element is missing.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.cashTotal, Money.ZERO)) {
                output.encodeSerializableElement(serialDescriptor, 5, MoneySerializer.INSTANCE, value.cashTotal);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.cardTotal, Money.ZERO)) {
                output.encodeSerializableElement(serialDescriptor, 6, MoneySerializer.INSTANCE, value.cardTotal);
            }
            // onlineCount follows the same rule as the other counts: 0 is omitted, and decoding
            // restores 0.
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || value.onlineCount != 0) {
                output.encodeIntElement(serialDescriptor, 7, value.onlineCount);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload for the serializer interface; it casts and delegates, so a
            // non-ShiftSummary argument throws ClassCastException.
            serialize(encoder, (ShiftSummary) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ShiftSummary has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<ShiftSummary> serializer() {
            // Returns the one shared serializer.
            return $serializer.INSTANCE;
        }
    }
}
