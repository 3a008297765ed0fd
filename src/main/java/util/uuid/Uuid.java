package util.uuid;

import login.HexEncoding;

import text.TextCharsets;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0, 0);
    public final long leastSigBits;
    public final long mostSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        if (this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds 128 bits into 32 by XOR. For example, most 1 with least 0 hashes to 1, the same as
        // most 0 with least 1.
        long bits = this.mostSigBits ^ this.leastSigBits;
        return (int) bits ^ ((int) (bits >> 32));
    }

    // Writes the 8-4-4-4-12 hex groups from the end, separated by '-' (45).
    @Override
    public final String toString() {
        // 36 characters: the offsets leave 8, 4, 4, 4 and 12 hex digits, with hyphens at 8, 13, 18
        // and 23.
        byte[] bytes = new byte[36];
        long least = this.leastSigBits;
        HexEncoding.writeHex(24, 6, least, bytes);
        bytes[23] = 45;
        HexEncoding.writeHex(19, 2, least >>> 48, bytes);
        bytes[18] = 45;
        long most = this.mostSigBits;
        HexEncoding.writeHex(14, 2, most, bytes);
        bytes[13] = 45;
        HexEncoding.writeHex(9, 2, most >>> 16, bytes);
        bytes[8] = 45;
        HexEncoding.writeHex(0, 4, most >>> 32, bytes);
        return new String(bytes, TextCharsets.UTF_8);
    }
}
