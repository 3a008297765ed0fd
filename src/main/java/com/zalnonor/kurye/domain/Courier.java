/*
 * Holds a courier record as an immutable value and converts it to and from any
 * kotlinx.serialization format. Decoding runs through the nested $serializer. deserialize reads
 * elements by index into locals and ORs one bit per element into a mask, then hands both to the
 * mask constructor. That constructor rejects a record without id or name and fills every other
 * absent field with null or false. Encoding walks the same indices and skips optional fields that
 * hold those defaults, unless the encoder asks for defaults. The shared descriptor fixes element
 * names and indices, so field order, mask bits, childSerializers and both serializer methods must
 * stay in step; copy rebuilds an instance with consent or shift replaced.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.UnknownFieldException;

public final class Courier {
    /**
     * Single holder whose serializer() returns $serializer.INSTANCE; the static serializer() below
     * delegates to it.
     */
    public static final Courier.Companion Companion = new Courier.Companion();
    // Kotlin callers write Courier.serializer(): for them the nested Companion class hides the field.
    public static KSerializer<Courier> serializer() {
        return Companion.serializer();
    }
    // Yalnızca branches (6) alanının ayrı bir liste serileştiricisi vardır.
    public static final KSerializer[] $childSerializers = {null, null, null, null, null, null,
            new ArrayListSerializer(CourierBranch.$serializer.INSTANCE), null, null, null, null};
    /**
     * Declaration order matches descriptor indices 0 to 10 and mask bits 1 << index, e.g. settings
     * is index 10 and bit 0x400; id and name are the only fields without a default.
     */
    public final int id;
    public final String name;
    public final String phone;
    public final boolean locationConsentGiven;
    public final String locationPermission;
    public final ShiftRef shift;
    public final List<CourierBranch> branches;
    public final VersionInfo appVersion;
    public final ShiftPlan shiftPlan;
    public final String endShiftBlockReason;
    public final CourierAppSettings settings;

    // mask: çözülen alanların bit maskesi; id ve name (ilk iki bit) zorunludur.
    public Courier(int mask, int id, String name, String phone, boolean locationConsentGiven, String locationPermission, ShiftRef shift, List<CourierBranch> branches, VersionInfo appVersion, ShiftPlan shiftPlan, String endShiftBlockReason, CourierAppSettings settings) {
        // Both low bits must be set. With only id decoded, mask is 1, and 1 & 3 is 1, not 3, so
        // the library reports the missing elements from the mask and descriptor and throws.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            // Java cannot see that the call above never returns normally, so this throw ends the
            // path before any field is assigned.
            throw null;
        }
        this.id = id;
        this.name = name;
        // Each optional field takes the argument only when its bit is set. A set bit with a null
        // argument keeps the explicit null, and a clear bit ignores the argument. For example,
        // mask 0x0B (1|2|8) keeps the decoded consent flag but sets phone, locationPermission and
        // every later field to null.
        if ((mask & 4) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((mask & 8) == 0) {
            this.locationConsentGiven = false;
        } else {
            this.locationConsentGiven = locationConsentGiven;
        }
        if ((mask & 0x10) == 0) {
            this.locationPermission = null;
        } else {
            this.locationPermission = locationPermission;
        }
        if ((mask & 0x20) == 0) {
            this.shift = null;
        } else {
            this.shift = shift;
        }
        if ((mask & 0x40) == 0) {
            this.branches = null;
        } else {
            this.branches = branches;
        }
        if ((mask & 0x80) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = appVersion;
        }
        if ((mask & 0x100) == 0) {
            this.shiftPlan = null;
        } else {
            this.shiftPlan = shiftPlan;
        }
        if ((mask & 0x200) == 0) {
            this.endShiftBlockReason = null;
        } else {
            this.endShiftBlockReason = endShiftBlockReason;
        }
        if ((mask & 0x400) == 0) {
            this.settings = null;
        } else {
            this.settings = settings;
        }
    }
    
    /**
     * Assigns every argument as given, with no mask, defaults or null checks; copy uses it. name
     * must be non-null, since hashCode calls name.hashCode() with no null branch.
     */
    public Courier(int id, String name, String phone, boolean locationConsentGiven, String locationPermission, ShiftRef shift, List<CourierBranch> branches, VersionInfo appVersion, ShiftPlan shiftPlan, String endShiftBlockReason, CourierAppSettings settings) {
        super();
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.locationConsentGiven = locationConsentGiven;
        this.locationPermission = locationPermission;
        this.shift = shift;
        this.branches = branches;
        this.appVersion = appVersion;
        this.shiftPlan = shiftPlan;
        this.endShiftBlockReason = endShiftBlockReason;
        this.settings = settings;
    }

    // mask'ta 8 (locationConsentGiven) ya da 0x20 (shift) biti varsa o alan mevcut kuryeden alınır.
    public static Courier copy(Courier courier, boolean locationConsentGiven, ShiftRef shift, int mask) {
        // A set bit keeps the courier's value and ignores the argument: copy(c, true, s, 0x20)
        // yields consent true with c.shift, copy(c, true, s, 8) yields c's consent with shift s,
        // and mask 0 takes both arguments.
        boolean newConsent = (mask & 8) != 0 ? courier.locationConsentGiven : locationConsentGiven;
        ShiftRef newShift = (mask & 0x20) != 0 ? courier.shift : shift;
        String name = courier.name;
        // Fails with Kotlin's null-parameter exception when the source courier's name is null,
        // before any instance is built.
        Intrinsics.checkNotNullParameter(name, "name");
        // Every other field is passed by reference, so the branches list and nested objects are
        // shared between the source and the result.
        return new Courier(courier.id, name, courier.phone, newConsent, courier.locationPermission, newShift,
                courier.branches, courier.appVersion, courier.shiftPlan, courier.endShiftBlockReason,
                courier.settings);
    }

    /**
     * Compares all eleven fields in declaration order and stops at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, and branches goes through List.equals, so
     * branch order matters and each pair is compared with CourierBranch.equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Courier)) {
            return false;
        }
        Courier courier = (Courier) o;
        if (id != courier.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, courier.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, courier.phone)) {
            return false;
        }
        if (locationConsentGiven != courier.locationConsentGiven) {
            return false;
        }
        if (!Intrinsics.areEqual(locationPermission, courier.locationPermission)) {
            return false;
        }
        if (!Intrinsics.areEqual(shift, courier.shift)) {
            return false;
        }
        if (!Intrinsics.areEqual(branches, courier.branches)) {
            return false;
        }
        if (!Intrinsics.areEqual(appVersion, courier.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(shiftPlan, courier.shiftPlan)) {
            return false;
        }
        if (!Intrinsics.areEqual(endShiftBlockReason, courier.endShiftBlockReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(settings, courier.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null adding 0, so objects
        // equal under equals hash alike; locationConsentGiven adds Boolean.hashCode, which is 1231
        // for true and 1237 for false.
        int nameHash = (Integer.hashCode(id) * 31 + name.hashCode()) * 31;
        int consentHash = ((nameHash + (phone == null ? 0 : phone.hashCode())) * 31 + Boolean.hashCode(locationConsentGiven)) * 31;
        int result = (consentHash + (locationPermission == null ? 0 : locationPermission.hashCode())) * 31;
        result = (result + (shift == null ? 0 : shift.hashCode())) * 31;
        result = (result + (branches == null ? 0 : branches.hashCode())) * 31;
        result = (result + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        result = (result + (shiftPlan == null ? 0 : shiftPlan.hashCode())) * 31;
        result = (result + (endShiftBlockReason == null ? 0 : endShiftBlockReason.hashCode())) * 31;
        return result + (settings != null ? settings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order as name=value; null fields print as null and
        // nested objects use their own toString.
        return "Courier(id=" + id + ", name=" + name + ", phone=" + phone + ", locationConsentGiven="
                + locationConsentGiven + ", locationPermission=" + locationPermission + ", shift=" + shift
                + ", branches=" + branches + ", appVersion=" + appVersion + ", shiftPlan=" + shiftPlan
                + ", endShiftBlockReason=" + endShiftBlockReason + ", settings=" + settings + ")";
    }
    
    /**
     * Singleton serializer for Courier. Its descriptor is built once in the static block and
     * shared by deserialize, serialize and the mask constructor's missing-field report.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final Courier.$serializer INSTANCE = new Courier.$serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {}
        
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] childSerializers = Courier.$childSerializers;
            // Entries follow element indices 0 to 10. id, name and locationConsentGiven stay
            // non-null, every other entry is wrapped with getNullable, and branches reuses the
            // list serializer held in Courier.$childSerializers.
            return new KSerializer[] {IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ShiftRef.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializers[6]), BuiltinSerializersKt.getNullable(VersionInfo.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ShiftPlan.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CourierAppSettings.$serializer.INSTANCE)};
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return Courier.$serializer.descriptor;
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            // Courier has no type parameters, so there is nothing to return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public final Courier deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter((Object) decoder, (String) "decoder");
            SerialDescriptor descriptor = Courier.$serializer.descriptor;
            // Every read goes through this composite decoder, and endStructure must follow the
            // loop so the format can finish the object.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = Courier.$childSerializers;
            ShiftPlan shiftPlan = null;
            CourierAppSettings settings = null;
            String endShiftBlockReason = null;
            String name = null;
            String phone = null;
            String locationPermission = null;
            ShiftRef shift = null;
            List<CourierBranch> branches = null;
            VersionInfo appVersion = null;
            int mask = 0;
            int id = 0;
            boolean locationConsentGiven = false;
            boolean reading = true;
            while (reading) {
                // The decoder chooses the element order, and -1 means no elements remain. Each
                // index sets only its own bit, so an element absent from the input leaves its bit
                // clear and the constructor substitutes the default.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeIntElement(descriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The current local is passed as the previous value; if index 2 repeats,
                        // the later result replaces the local and the bit stays set.
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
                        mask |= 4;
                        break;
                    case 3:
                        locationConsentGiven = input.decodeBooleanElement(descriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        locationPermission = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, locationPermission);
                        mask |= 16;
                        break;
                    case 5:
                        shift = (ShiftRef) input.decodeNullableSerializableElement(descriptor, 5, ShiftRef.$serializer.INSTANCE, shift);
                        mask |= 32;
                        break;
                    case 6:
                        // Uses the same list serializer entry as serialize, so branch lists go
                        // through CourierBranch.$serializer both ways.
                        branches = (List) input.decodeNullableSerializableElement(descriptor, 6, childSerializers[6], branches);
                        mask |= 64;
                        break;
                    case 7:
                        appVersion = (VersionInfo) input.decodeNullableSerializableElement(descriptor, 7, VersionInfo.$serializer.INSTANCE, appVersion);
                        mask |= 128;
                        break;
                    case 8:
                        shiftPlan = (ShiftPlan) input.decodeNullableSerializableElement(descriptor, 8, ShiftPlan.$serializer.INSTANCE, shiftPlan);
                        mask |= 256;
                        break;
                    case 9:
                        endShiftBlockReason = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, endShiftBlockReason);
                        mask |= 512;
                        break;
                    case 10:
                        settings = (CourierAppSettings) input.decodeNullableSerializableElement(descriptor, 10, CourierAppSettings.$serializer.INSTANCE, settings);
                        mask |= 1024;
                        break;
                    default:
                        // Any index outside 0 to 10 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            
            input.endStructure(descriptor);
            // A missing id or name is caught here by the constructor's mask check, after the
            // structure has been closed.
            return new Courier(mask, id, name, phone, locationConsentGiven, locationPermission, shift, branches, appVersion, shiftPlan, endShiftBlockReason, settings);
        }
        
        public final void serialize(Encoder encoder, Courier value) {
            Intrinsics.checkNotNullParameter((Object) encoder, (String) "encoder");
            Intrinsics.checkNotNullParameter((Object) value, (String) "value");
            SerialDescriptor descriptor = Courier.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // id and name are always written, matching their required status in the descriptor.
            output.encodeIntElement(descriptor, 0, value.id);
            output.encodeStringElement(descriptor, 1, value.name);
            // An optional element is written when the encoder asks for defaults or the value
            // differs from the constructor default. Otherwise a null phone is omitted, and
            // decoding then leaves bit 4 clear and restores null.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.phone != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.phone);
            }
            
            // The default is false, so true is always written and false only when defaults are
            // requested.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.locationConsentGiven) {
                output.encodeBooleanElement(descriptor, 3, value.locationConsentGiven);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.locationPermission != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.locationPermission);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.shift != null) {
                output.encodeNullableSerializableElement(descriptor, 5, ShiftRef.$serializer.INSTANCE, value.shift);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 6) || value.branches != null) {
                // Same list serializer as deserialize uses for index 6.
                output.encodeNullableSerializableElement(descriptor, 6, Courier.$childSerializers[6], value.branches);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 7) || value.appVersion != null) {
                output.encodeNullableSerializableElement(descriptor, 7, VersionInfo.$serializer.INSTANCE, value.appVersion);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 8) || value.shiftPlan != null) {
                output.encodeNullableSerializableElement(descriptor, 8, ShiftPlan.$serializer.INSTANCE, value.shiftPlan);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 9) || value.endShiftBlockReason != null) {
                output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, value.endShiftBlockReason);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.settings != null) {
                output.encodeNullableSerializableElement(descriptor, 10, CourierAppSettings.$serializer.INSTANCE, value.settings);
            }
            
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not a Courier fails the
            // cast with ClassCastException.
            serialize(encoder, (Courier) value);
        }
        
        static {
            $stable = 8;
            // Serial name plus 11 elements. The index each addElement call receives is the one
            // used by decodeElementIndex, the mask bits and the encode calls, so reordering or
            // renaming here changes the wire format.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.Courier", (GeneratedSerializer) INSTANCE, 11);
            // false marks id and name as required; the remaining nine elements are optional.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("phone", true);
            serialDescriptor.addElement("locationConsentGiven", true);
            serialDescriptor.addElement("locationPermission", true);
            serialDescriptor.addElement("shift", true);
            serialDescriptor.addElement("branches", true);
            serialDescriptor.addElement("appVersion", true);
            serialDescriptor.addElement("shiftPlan", true);
            serialDescriptor.addElement("endShiftBlockReason", true);
            serialDescriptor.addElement("settings", true);
            descriptor = (SerialDescriptor) serialDescriptor;
        }
    }
    
    public static final class Companion {
        public final KSerializer<Courier> serializer() {
            // Returns the shared singleton; no serializer is created per call.
            return (KSerializer)Courier.$serializer.INSTANCE;
        }
    }
}
