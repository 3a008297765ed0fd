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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

// Sürüm kontrolü cevabı: bu sürüm yetiyor mu + yeni sürüm nereden indirilir.
public final class VersionInfo {
    /**
     * All three fields are optional. When absent, updateRequired is false and the other two are
     * null.
     */
    public final boolean updateRequired;
    public final Integer minBuild;
    public final String storeUrl;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // This element order fixes indices 0..2 and mask bits 1, 2 and 4 throughout this
            // serializer.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.VersionInfo", $serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("updateRequired", true);
            pluginGeneratedSerialDescriptor.addElement("minBuild", true);
            pluginGeneratedSerialDescriptor.addElement("storeUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer minBuildSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            KSerializer storeUrlSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // Index 0 takes the boolean serializer unwrapped. minBuild and storeUrl go through
            // getNullable, like the optional fields of the other classes.
            return new KSerializer[]{BooleanSerializer.INSTANCE, minBuildSerializer, storeUrlSerializer};
        }

        @Override
        public final VersionInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            boolean zDecodeDoneWithContent = true;
            Integer num = null;
            String str2 = null;
            int iDecodeElementIndex = 0;
            // This starts false, and the mask check in the constructor also yields false when
            // updateRequired never arrives.
            boolean zDecodeBooleanElement2 = false;
            while (zDecodeDoneWithContent) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    zDecodeDoneWithContent = false;
                } else if (iDecodeElementIndex2 == 0) {
                    zDecodeBooleanElement2 = compositeDecoderBeginStructure.decodeBooleanElement(serialDescriptor, 0);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    num = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, num);
                    iDecodeElementIndex |= 2;
                } else {
                    if (iDecodeElementIndex2 != 2) {
                        // Any index outside 0..2 is rejected, with that index carried in the
                        // exception.
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    str2 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str2);
                    iDecodeElementIndex |= 4;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // For example, input with only storeUrl gives mask 4, so updateRequired becomes false
            // and minBuild null.
            return new VersionInfo(iDecodeElementIndex, zDecodeBooleanElement2, num, str2);
        }

        public final void serialize(Encoder encoder, VersionInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // false is omitted unless y returns true. An absent updateRequired decodes back to
            // false, so the value round-trips.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.updateRequired) {
                compositeEncoderBeginStructure.encodeBooleanElement(serialDescriptor, 0, value.updateRequired);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.minBuild != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, value.minBuild);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.storeUrl != null) {
                compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.storeUrl);
            }
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (VersionInfo) o);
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

    // i: çözülen alanların bit maskesi
    public VersionInfo(int i, boolean z, Integer num, String str) {
        // A clear bit 1 forces false regardless of z.
        this.updateRequired = (i & 1) == 0 ? false : z;
        if ((i & 2) == 0) {
            this.minBuild = null;
        } else {
            this.minBuild = num;
        }
        if ((i & 4) == 0) {
            this.storeUrl = null;
        } else {
            this.storeUrl = str;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionInfo)) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) other;
        return this.updateRequired == versionInfo.updateRequired && Intrinsics.areEqual(this.minBuild, versionInfo.minBuild) && Intrinsics.areEqual(this.storeUrl, versionInfo.storeUrl);
    }

    @Override
    public final int hashCode() {
        // This hashes the same three fields that equals compares, so equal objects hash equally.
        int iHashCode = Boolean.hashCode(this.updateRequired) * 31;
        Integer num = this.minBuild;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.storeUrl;
        return iHashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean z = this.updateRequired;
        Integer num = this.minBuild;
        String str = this.storeUrl;
        StringBuilder sb = new StringBuilder("VersionInfo(updateRequired=");
        sb.append(z);
        sb.append(", minBuild=");
        sb.append(num);
        sb.append(", storeUrl=");
        return sb.append(str).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<VersionInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
