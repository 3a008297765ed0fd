/*
 * Holds an update check result: an updateRequired flag, an optional minBuild number and an
 * optional storeUrl string. The nested $serializer singleton, which Companion.serializer returns,
 * decodes the three elements in any order, records them in a bit mask and passes it to the only
 * constructor. That constructor fills each absent element with false or null. Since all three
 * elements are optional, an empty structure decodes to false, null, null without error. Encoding
 * omits false and null values unless the format asks for defaults, and decoding restores them, so
 * every value round-trips.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

// Sürüm kontrolü cevabı: bu sürüm yetiyor mu + yeni sürüm nereden indirilir.
public final class VersionInfo {
    /**
     * Primitive boolean; absent input yields false, so a false value can't be told apart from a
     * missing element.
     */
    public final boolean updateRequired;
    /**
     * Boxed, so an absent element stays null rather than becoming 0.
     */
    public final Integer minBuild;
    /**
     * Raw string, null when absent; nothing here checks its form.
     */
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
            // Three elements whose order here fixes the indexes 0 to 2 shared by childSerializers,
            // deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zalnonor.kurye.domain.VersionInfo", $serializer, 3);
            // All three are added with optional true, so the constructor has no missing-field
            // check.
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
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            Integer minBuild = null;
            String storeUrl = null;
            // Bits: 1 for updateRequired, 2 for minBuild, 4 for storeUrl.
            int seen = 0;
            // Starts false, the same value the constructor stores when bit 1 is clear.
            boolean updateRequired = false;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated index overwrites the earlier value.
                    updateRequired = input.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    minBuild = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, minBuild);
                    seen |= 2;
                } else {
                    // Indexes other than 0 to 2, including negative codes other than -1, throw
                    // UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    storeUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, storeUrl);
                    seen |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            // For input holding only minBuild 42, seen is 2, giving updateRequired false, minBuild
            // 42 and storeUrl null.
            return new VersionInfo(seen, updateRequired, minBuild, storeUrl);
        }

        public final void serialize(Encoder encoder, VersionInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // false is omitted unless shouldEncodeElementDefault returns true. An absent updateRequired decodes back to
            // false, so the value round-trips.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.updateRequired) {
                output.encodeBooleanElement(serialDescriptor, 0, value.updateRequired);
            }
            // A null minBuild or storeUrl is skipped the same way and decodes back to null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.minBuild != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, value.minBuild);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.storeUrl != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, value.storeUrl);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload for the serializer interface; it casts and delegates, so a
            // non-VersionInfo argument throws ClassCastException.
            serialize(encoder, (VersionInfo) value);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // VersionInfo has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // seen: çözülen alanların bit maskesi
    public VersionInfo(int seen, boolean updateRequired, Integer minBuild, String storeUrl) {
        // A clear bit 1 forces false regardless of updateRequired.
        this.updateRequired = (seen & 1) == 0 ? false : updateRequired;
        // Same mask rule as the flag: a clear bit drops the argument and null is stored.
        if ((seen & 2) == 0) {
            this.minBuild = null;
        } else {
            this.minBuild = minBuild;
        }
        if ((seen & 4) == 0) {
            this.storeUrl = null;
        } else {
            this.storeUrl = storeUrl;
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
        // The flag is compared with ==, and the nullable fields through areEqual, where two nulls
        // match.
        return this.updateRequired == versionInfo.updateRequired && Intrinsics.areEqual(this.minBuild, versionInfo.minBuild) && Intrinsics.areEqual(this.storeUrl, versionInfo.storeUrl);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; with both other fields null the
        // result is that value times 961, so false, null, null hashes to 1237 * 961 = 1188757.
        int updateRequiredHash = Boolean.hashCode(this.updateRequired) * 31;
        Integer minBuild = this.minBuild;
        int minBuildHash = (updateRequiredHash + (minBuild == null ? 0 : minBuild.hashCode())) * 31;
        String storeUrl = this.storeUrl;
        return minBuildHash + (storeUrl != null ? storeUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean updateRequired = this.updateRequired;
        Integer minBuild = this.minBuild;
        String storeUrl = this.storeUrl;
        // Nulls print as null and the flag as true or false.
        StringBuilder sb = new StringBuilder("VersionInfo(updateRequired=");
        sb.append(updateRequired);
        sb.append(", minBuild=");
        sb.append(minBuild);
        sb.append(", storeUrl=");
        return sb.append(storeUrl).append(")").toString();
    }

    public static final class Companion {
        public final KSerializer<VersionInfo> serializer() {
            // Returns the one shared serializer.
            return $serializer.INSTANCE;
        }
    }
}
