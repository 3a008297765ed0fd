/*
 * Holds the optional fields sent with an action request (position, reason, payment data and pickup
 * code) and converts them with kotlinx.serialization. Deserializing decodes elements into locals
 * and sets one mask bit per element seen; the mask constructor then keeps only the fields whose
 * bit is set. Serializing writes elements in descriptor order, the same index order the mask bits
 * follow. Companion.serializer() hands out the single $serializer instance, whose static block
 * builds the descriptor that fixes the names and indices both directions rely on.
 */
package com.zalnonor.kurye.data;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Body for an action request; every field is optional and null means absent. The serializer writes
 * a field only when it is non-null or when output.shouldEncodeElementDefault(...) is true.
 */
public final class ActionBody {
    /**
     * Single Companion instance; its serializer() returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    /**
     * The coordinates are boxed so that null can mean absent; every other field is text, including
     * amount.
     */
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
        // Bit values follow the descriptor indices: latitude 1, longitude 2, reason 4, paymentType
        // 8, amount 16, posRef 32, amountDiffReason 64, pickupCode 128. A clear bit nulls the
        // field whatever was passed, so mask 5 (1|4) keeps only latitude and reason. No field is
        // required, so mask 0 is accepted and gives an all-null body.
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
     * Stores every argument as given, nulls included, with no mask check.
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
     * Here a set bit discards the argument, the reverse of the mask constructor above. Mask 12
     * (4|8) nulls reason and paymentType and keeps amount, amountDiffReason and pickupCode.
     * latitude, longitude and posRef are always null from this constructor, and bits 1, 2 and 32
     * have no effect.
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
        // Compares all eight fields null-safely with equals, so two Double NaN values count as
        // equal while 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.latitude, actionBody.latitude) && Intrinsics.areEqual(this.longitude, actionBody.longitude) && Intrinsics.areEqual(this.reason, actionBody.reason) && Intrinsics.areEqual(this.paymentType, actionBody.paymentType) && Intrinsics.areEqual(this.amount, actionBody.amount) && Intrinsics.areEqual(this.posRef, actionBody.posRef) && Intrinsics.areEqual(this.amountDiffReason, actionBody.amountDiffReason) && Intrinsics.areEqual(this.pickupCode, actionBody.pickupCode);
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        // A 31-multiplier chain over the same eight fields in declaration order, with null adding
        // 0, which keeps hashCode consistent with equals.
        int latitudeHash = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        int longitudeHash = (latitudeHash + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String reason = this.reason;
        int reasonHash = (longitudeHash + (reason == null ? 0 : reason.hashCode())) * 31;
        String paymentType = this.paymentType;
        int paymentTypeHash = (reasonHash + (paymentType == null ? 0 : paymentType.hashCode())) * 31;
        String amount = this.amount;
        int amountHash = (paymentTypeHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String posRef = this.posRef;
        int posRefHash = (amountHash + (posRef == null ? 0 : posRef.hashCode())) * 31;
        String amountDiffReason = this.amountDiffReason;
        int amountDiffReasonHash = (posRefHash + (amountDiffReason == null ? 0 : amountDiffReason.hashCode())) * 31;
        String pickupCode = this.pickupCode;
        return amountDiffReasonHash + (pickupCode != null ? pickupCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ActionBody(latitude=" + this.latitude + ", longitude=" + this.longitude + ", reason=" + this.reason + ", paymentType=" + this.paymentType + ", amount=" + this.amount + ", posRef=" + this.posRef + ", amountDiffReason=" + this.amountDiffReason + ", pickupCode=" + this.pickupCode + ')';
    }

    /**
     * Stateless singleton that maps ActionBody to and from any kotlinx.serialization format.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // Eight elements whose order defines indices 0 to 7, and so the mask bits. Each is
            // registered with true, meaning optional, so input missing any of them still decodes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.data.ActionBody", INSTANCE, 8);
            serialDescriptor.addElement("latitude", true);
            serialDescriptor.addElement("longitude", true);
            serialDescriptor.addElement("reason", true);
            serialDescriptor.addElement("paymentType", true);
            serialDescriptor.addElement("amount", true);
            serialDescriptor.addElement("posRef", true);
            serialDescriptor.addElement("amountDiffReason", true);
            serialDescriptor.addElement("pickupCode", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Element serializers in descriptor order; every one is nullable, so an explicit null
            // in the input decodes without error.
            KSerializer latitudeSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
            KSerializer longitudeSerializer = BuiltinSerializersKt.getNullable(doubleSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{latitudeSerializer, longitudeSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ActionBody has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final ActionBody deserialize(Decoder decoder) {
            // A null decoder fails here, before any input is read.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Every field starts as null and mask as 0; only elements actually present in the
            // input change them.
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
            // Reads elements until index -1, and any index outside 0 to 7 throws UnknownFieldException. A
            // repeated element is read again with the previous value passed in, and its bit simply
            // stays set.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        latitude = (Double) input.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, latitude);
                        mask |= 1;
                        continue;
                    case 1:
                        longitude = (Double) input.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, longitude);
                        mask |= 2;
                        continue;
                    case 2:
                        reason = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, reason);
                        mask |= 4;
                        continue;
                    case 3:
                        paymentType = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, paymentType);
                        mask |= 8;
                        continue;
                    case 4:
                        amount = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, amount);
                        mask |= 16;
                        continue;
                    case 5:
                        posRef = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, posRef);
                        mask |= 32;
                        continue;
                    case 6:
                        amountDiffReason = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, amountDiffReason);
                        mask |= 64;
                        continue;
                    case 7:
                        pickupCode = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, pickupCode);
                        mask |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Passing the mask lets the constructor null any element not seen; since the locals
            // already start as null, an absent element ends up null either way.
            return new ActionBody(mask, latitude, longitude, reason, paymentType, amount, posRef, amountDiffReason, pickupCode);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ActionBody value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A null field is skipped unless output.shouldEncodeElementDefault is true. Written elements keep
            // indices 0 to 7, matching the descriptor.
            if (output.shouldEncodeElementDefault(descriptor, 0) || value.latitude != null) {
                output.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, value.latitude);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.longitude != null) {
                output.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, value.longitude);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.reason != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.reason);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.paymentType != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.paymentType);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.amount != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.amount);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.posRef != null) {
                output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.posRef);
            }
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.amountDiffReason != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.amountDiffReason);
            }
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.pickupCode != null) {
                output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, value.pickupCode);
            }
            // Closes the structure opened by beginStructure and must follow the last element
            // written.
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point for the interface; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (ActionBody) value);
        }
    }

    public static final class Companion {
        public final KSerializer<ActionBody> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
