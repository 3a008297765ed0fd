/*
 * Holds a courier's app settings and converts them through kotlinx.serialization. Unlike Courier
 * and CourierBranch it has no required element. deserialize builds a mask of decoded elements, and
 * the mask constructor falls back to "manual", false and 30 for each clear bit; the no-arg
 * constructor and DEFAULT hold the same values. serialize omits any element equal to those values
 * unless the encoder asks for defaults, so the three places that spell the defaults must change
 * together for round trips to hold.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.UnknownFieldException;

/**
 * Alanlar opsiyoneldir; gelmezse varsayılan değer kullanılır.
 */
public final class CourierAppSettings {
    public static final CourierAppSettings.Companion Companion = new CourierAppSettings.Companion();
    /**
     * Shared instance with all defaults; it equals any object from the no-arg constructor or from
     * decoding an empty object.
     */
    public static final CourierAppSettings DEFAULT = new CourierAppSettings();
    public final String assignmentMode;
    public final boolean qrPickup;
    public final int locationIntervalSeconds;

    // mask: çözülen alanların bit maskesi; eksik alanlar varsayılanı alır.
    public CourierAppSettings(int mask, int locationIntervalSeconds, String assignmentMode, boolean qrPickup) {
        // Argument order differs from element order: the interval comes first, so callers pass
        // (mask, interval, mode, flag). Decoding {"locationIntervalSeconds":60} gives mask 4, so
        // the mode falls back to "manual", qrPickup to false, and the interval is 60.
        this.assignmentMode = (mask & 1) == 0 ? "manual" : assignmentMode;
        if ((mask & 2) == 0) {
            this.qrPickup = false;
        } else {
            this.qrPickup = qrPickup;
        }
        if ((mask & 4) == 0) {
            this.locationIntervalSeconds = 30;
        } else {
            this.locationIntervalSeconds = locationIntervalSeconds;
        }
    }
    
    /**
     * Uses the same values as the clear-bit branches of the mask constructor.
     */
    public CourierAppSettings() {
        assignmentMode = "manual";
        qrPickup = false;
        locationIntervalSeconds = 30;
    }

    /**
     * Compares the mode with null-safe areEqual, then the flag and the interval.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourierAppSettings)) {
            return false;
        }
        CourierAppSettings settings = (CourierAppSettings) o;
        if (!Intrinsics.areEqual(assignmentMode, settings.assignmentMode)) {
            return false;
        }
        if (qrPickup != settings.qrPickup) {
            return false;
        }
        return locationIntervalSeconds == settings.locationIntervalSeconds;
    }

    @Override
    public final int hashCode() {
        // For DEFAULT this is ("manual".hashCode() * 31 + 1237) * 31 + 30, since
        // Boolean.hashCode(false) is 1237; assignmentMode is dereferenced, so it must be non-null.
        int result = (assignmentMode.hashCode() * 31 + Boolean.hashCode(qrPickup)) * 31;
        return Integer.hashCode(locationIntervalSeconds) + result;
    }

    @Override
    public final String toString() {
        return "CourierAppSettings(assignmentMode=" + assignmentMode + ", qrPickup=" + qrPickup
                + ", locationIntervalSeconds=" + locationIntervalSeconds + ")";
    }
    
    public static final class Companion {
        public final KSerializer<CourierAppSettings> serializer() {
            return (KSerializer)CourierAppSettings.$serializer.INSTANCE;
        }
    }
    
    public static final class $serializer implements GeneratedSerializer {
        public static final CourierAppSettings.$serializer INSTANCE = new CourierAppSettings.$serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {}
        
        @Override
        public final KSerializer[] childSerializers() {
            // None of the three elements is nullable, so there are no getNullable wrappers; order
            // matches indices 0 to 2.
            return new KSerializer[] {StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return CourierAppSettings.$serializer.descriptor;
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public final CourierAppSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter((Object) decoder, (String) "decoder");
            SerialDescriptor descriptor = CourierAppSettings.$serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String assignmentMode = null;
            boolean reading = true;
            // Starts empty; an input with no elements ends with mask 0, and every default applies.
            int mask = 0;
            boolean qrPickup = false;
            int locationIntervalSeconds = 0;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        assignmentMode = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        qrPickup = input.decodeBooleanElement(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        locationIntervalSeconds = input.decodeIntElement(descriptor, 2);
                        mask |= 4;
                        break;
                    default:
                        // Any index above 2 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            
            input.endStructure(descriptor);
            // Arguments follow the constructor's order, not the element indices.
            return new CourierAppSettings(mask, locationIntervalSeconds, assignmentMode, qrPickup);
        }
        
        public final void serialize(Encoder encoder, CourierAppSettings value) {
            Intrinsics.checkNotNullParameter((Object) encoder, (String) "encoder");
            Intrinsics.checkNotNullParameter((Object) value, (String) "value");
            SerialDescriptor descriptor = CourierAppSettings.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each element is written only when defaults are requested or it differs from its
            // default. An interval of 30 is omitted and decoded back to 30, while 15 is written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.assignmentMode, "manual")) {
                output.encodeStringElement(descriptor, 0, value.assignmentMode);
            }

            if (output.shouldEncodeElementDefault(descriptor, 1) || value.qrPickup) {
                output.encodeBooleanElement(descriptor, 1, value.qrPickup);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.locationIntervalSeconds != 30) {
                output.encodeIntElement(descriptor, 2, value.locationIntervalSeconds);
            }
            
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CourierAppSettings) value);
        }
        
        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.CourierAppSettings", (GeneratedSerializer) INSTANCE, 3);
            // All three elements are optional, so a settings object decodes even when it is empty.
            serialDescriptor.addElement("assignmentMode", true);
            serialDescriptor.addElement("qrPickup", true);
            serialDescriptor.addElement("locationIntervalSeconds", true);
            descriptor = (SerialDescriptor) serialDescriptor;
        }
    }
}
