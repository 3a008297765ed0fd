package com.zalnonor.kurye.domain;

import C4.b_2;

import E3.c_2;

import S3.i_2;

import app.login.w5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q4.a_2;

import r4.E_2;
import r4.P_2;
import r4.S_2;
import r4.c0_2;
import r4.f_2;
import r4.z;

import t4.q_2;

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

    @c_2
    public static final class $serializer implements z {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            $stable = 8;
            // This element order fixes indices 0..2 and mask bits 1, 2 and 4 throughout this
            // serializer.
            S_2 pluginGeneratedSerialDescriptor = new S_2("com.zalnonor.kurye.domain.VersionInfo", $serializer, 3);
            pluginGeneratedSerialDescriptor.m("updateRequired", true);
            pluginGeneratedSerialDescriptor.m("minBuild", true);
            pluginGeneratedSerialDescriptor.m("storeUrl", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer minBuildSerializer = w5.b(E_2.a);
            KSerializer storeUrlSerializer = w5.b(c0_2.a);
            // Index 0 takes the boolean serializer unwrapped. minBuild and storeUrl go through
            // w5.b, like the optional fields of the other classes.
            return new KSerializer[]{f_2.a, minBuildSerializer, storeUrlSerializer};
        }

        @Override
        public final VersionInfo deserialize(Decoder decoder) {
            i_2.e(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            a_2 compositeDecoderBeginStructure = decoder.a(serialDescriptor);
            boolean zDecodeDoneWithContent = true;
            Integer num = null;
            String str2 = null;
            int iDecodeElementIndex = 0;
            // This starts false, and the mask check in the constructor also yields false when
            // updateRequired never arrives.
            boolean zDecodeBooleanElement2 = false;
            while (zDecodeDoneWithContent) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.t(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    zDecodeDoneWithContent = false;
                } else if (iDecodeElementIndex2 == 0) {
                    zDecodeBooleanElement2 = compositeDecoderBeginStructure.e(serialDescriptor, 0);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    num = (Integer) compositeDecoderBeginStructure.b(serialDescriptor, 1, E_2.a, num);
                    iDecodeElementIndex |= 2;
                } else {
                    if (iDecodeElementIndex2 != 2) {
                        // Any index outside 0..2 is rejected, with that index carried in the
                        // exception.
                        throw new n4.c_2(iDecodeElementIndex2);
                    }
                    str2 = (String) compositeDecoderBeginStructure.b(serialDescriptor, 2, c0_2.a, str2);
                    iDecodeElementIndex |= 4;
                }
            }
            compositeDecoderBeginStructure.A(serialDescriptor);
            // For example, input with only storeUrl gives mask 4, so updateRequired becomes false
            // and minBuild null.
            return new VersionInfo(iDecodeElementIndex, zDecodeBooleanElement2, num, str2);
        }

        public final void serialize(Encoder encoder, VersionInfo value) {
            i_2.e(encoder, "encoder");
            i_2.e(value, "value");
            SerialDescriptor serialDescriptor = descriptor;
            q_2 compositeEncoderBeginStructure = encoder.a(serialDescriptor);
            // false is omitted unless y returns true. An absent updateRequired decodes back to
            // false, so the value round-trips.
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.updateRequired) {
                compositeEncoderBeginStructure.p(serialDescriptor, 0, value.updateRequired);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.minBuild != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 1, E_2.a, value.minBuild);
            }
            if (compositeEncoderBeginStructure.y(serialDescriptor) || value.storeUrl != null) {
                compositeEncoderBeginStructure.u(serialDescriptor, 2, c0_2.a, value.storeUrl);
            }
            compositeEncoderBeginStructure.x(serialDescriptor);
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
            return P_2.b;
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
        return this.updateRequired == versionInfo.updateRequired && i_2.a(this.minBuild, versionInfo.minBuild) && i_2.a(this.storeUrl, versionInfo.storeUrl);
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
        return b_2.k(sb, str, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
