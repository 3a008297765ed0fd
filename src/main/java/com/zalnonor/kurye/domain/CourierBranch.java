/*
 * Holds one branch entry of a courier record, with required id and name and optional phone,
 * address and coordinates, and converts it through kotlinx.serialization. deserialize collects
 * elements by index into locals plus a bit mask. The mask constructor throws when id or name is
 * missing and sets each other absent field to null. serialize always writes id and name and skips
 * null optional fields unless defaults are requested, so a null element and an absent one decode
 * the same way. Courier.$childSerializers wraps this serializer in a list serializer for a
 * courier's branches.
 */
package com.zalnonor.kurye.domain;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.UnknownFieldException;

public final class CourierBranch {
    public static final CourierBranch.Companion Companion = new CourierBranch.Companion();
    public final int id;
    public final String name;
    public final String phone;
    public final String address;
    /**
     * Coordinates are boxed Double so an absent or null element stays null instead of becoming
     * 0.0.
     */
    public final Double latitude;
    public final Double longitude;
    
    // mask: çözülen alanların bit maskesi; id ve name (ilk iki bit) zorunludur.
    public CourierBranch(int mask, int id, String name, String phone, String address, Double latitude, Double longitude) {
        // id and name are required: a mask of 0x3D (everything but name) gives 0x3D & 3 = 1, so
        // the library throws and names the missing element from the descriptor.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the path for Java's flow analysis; the call above does not return normally.
            throw null;
        }
        this.id = id;
        this.name = name;
        // An optional field keeps the argument only when its bit is set; otherwise it becomes null
        // whatever was passed.
        if ((mask & 4) == 0) {
            this.phone = null;
        } else {
            this.phone = phone;
        }
        if ((mask & 8) == 0) {
            this.address = null;
        } else {
            this.address = address;
        }
        if ((mask & 0x10) == 0) {
            this.latitude = null;
        } else {
            this.latitude = latitude;
        }
        if ((mask & 0x20) == 0) {
            this.longitude = null;
        } else {
            this.longitude = longitude;
        }
    }

    /**
     * Coordinates compare through areEqual, which uses Double.equals, so two NaN latitudes are
     * equal while 0.0 and -0.0 are not.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CourierBranch)) {
            return false;
        }
        CourierBranch branch = (CourierBranch) o;
        if (id != branch.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, branch.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, branch.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, branch.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(latitude, branch.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(longitude, branch.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, each null adding 0; name is
        // dereferenced and must be non-null.
        int result = (Integer.hashCode(id) * 31 + name.hashCode()) * 31;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        result = (result + (address == null ? 0 : address.hashCode())) * 31;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        return result + (longitude != null ? longitude.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CourierBranch(id=" + id + ", name=" + name + ", phone=" + phone + ", address=" + address
                + ", latitude=" + latitude + ", longitude=" + longitude + ")";
    }
    
    public static final class Companion {
        public final KSerializer<CourierBranch> serializer() {
            // Returns the shared singleton, which Courier also uses inside its branches list
            // serializer.
            return (KSerializer)CourierBranch.$serializer.INSTANCE;
        }
    }
    
    public static final class $serializer implements GeneratedSerializer {
        public static final CourierBranch.$serializer INSTANCE = new CourierBranch.$serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {}
        
        @Override
        public final KSerializer[] childSerializers() {
            // Index order is 0 to 5; phone, address and both coordinates are wrapped nullable,
            // while id and name are not.
            return new KSerializer[] {IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return CourierBranch.$serializer.descriptor;
        }
        
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        
        @Override
        public final CourierBranch deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter((Object) decoder, (String) "decoder");
            SerialDescriptor descriptor = CourierBranch.$serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Bit 1 << i marks element i as decoded, e.g. latitude at index 4 sets 16.
            int mask = 0;
            int id = 0;
            String name = null;
            String phone = null;
            String address = null;
            Double latitude = null;
            Double longitude = null;
            boolean reading = true;
            while (reading) {
                // The decoder picks the order; -1 ends the loop, and endStructure then closes the
                // object.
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
                        // The current local is passed as the previous value, and the result
                        // replaces the local, so a repeated index keeps the later value.
                        phone = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
                        mask |= 4;
                        break;
                    case 3:
                        address = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, address);
                        mask |= 8;
                        break;
                    case 4:
                        latitude = (Double) input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, latitude);
                        mask |= 16;
                        break;
                    case 5:
                        longitude = (Double) input.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, longitude);
                        mask |= 32;
                        break;
                    // Any index outside 0 to 5 aborts decoding.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            
            input.endStructure(descriptor);
            // A missing id or name surfaces here through the constructor's mask check.
            return new CourierBranch(mask, id, name, phone, address, latitude, longitude);
        }
        
        public final void serialize(Encoder encoder, CourierBranch value) {
            Intrinsics.checkNotNullParameter((Object) encoder, (String) "encoder");
            Intrinsics.checkNotNullParameter((Object) value, (String) "value");
            SerialDescriptor descriptor = CourierBranch.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Required elements are written unconditionally.
            output.encodeIntElement(descriptor, 0, value.id);
            output.encodeStringElement(descriptor, 1, value.name);
            // A null optional element is omitted unless the encoder asks for defaults. Decoding
            // then leaves its bit clear and the constructor restores null, so the value
            // round-trips.
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.phone != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.phone);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.address != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.address);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.latitude != null) {
                output.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, value.latitude);
            }
            
            if (output.shouldEncodeElementDefault(descriptor, 5) || value.longitude != null) {
                output.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, value.longitude);
            }
            
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // A value that is not a CourierBranch fails the cast.
            serialize(encoder, (CourierBranch) value);
        }
        
        static {
            $stable = 8;
            // Element names and the order they are added define indices 0 to 5, which both
            // serializer methods and the mask rely on; false marks id and name as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.CourierBranch", (GeneratedSerializer) INSTANCE, 6);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("phone", true);
            serialDescriptor.addElement("address", true);
            serialDescriptor.addElement("latitude", true);
            serialDescriptor.addElement("longitude", true);
            descriptor = (SerialDescriptor) serialDescriptor;
        }
    }
}
