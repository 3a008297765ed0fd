package mac;

import B2.a_2;

import F2.r0_2;

import app.login.A;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * Mac over a key set. Computing uses the entry in primitiveSet.h, and verifying tries every entry
 * whose tag layout fits.
 */
public final class PrimitiveMac implements t2.j_2 {
    public final a_2 primitiveSet;
    public final M1.h_2 computeMonitor;
    public final M1.h_2 verifyMonitor;

    public PrimitiveMac(a_2 primitiveSet) {
        this.primitiveSet = primitiveSet;
        boolean empty = ((D2.a_2) primitiveSet.f).a.isEmpty();
        M1.h_2 monitor = A2.r_2.a;
        if (!empty) {
            A2.h_2 registered = (A2.h_2) A2.i_2.b.a.get();
            A2.h_2 client = registered == null ? A2.i_2.c : registered;
            A2.r_2.a(primitiveSet);
            client.getClass();
            computeMonitor = monitor;
            verifyMonitor = monitor;
        } else {
            computeMonitor = monitor;
            verifyMonitor = monitor;
        }
    }

    @Override
    public final void a(byte[] tag, byte[] data) throws GeneralSecurityException {
        int length = tag.length;
        M1.h_2 verifyMonitor = this.verifyMonitor;
        // Tags of five bytes or fewer are rejected before any key is tried. This includes the keys
        // that the second pass checks against the whole tag.
        if (length <= 5) {
            verifyMonitor.getClass();
            throw new GeneralSecurityException("tag too short");
        }
        // The first five bytes select the candidate entries, and only the rest of the tag goes to
        // their primitive.
        byte[] prefix = Arrays.copyOf(tag, 5);
        byte[] tagWithoutPrefix = Arrays.copyOfRange(tag, 5, tag.length);
        a_2 primitiveSet = this.primitiveSet;
        for (t2.k_2 entry : (List<t2.k_2>) primitiveSet.v(prefix)) {
            // Legacy entries MAC the data combined with legacySuffix, the same input b uses for
            // them, so their tags can match.
            byte[] input = entry.e.equals(r0_2.LEGACY) ? A.a(data, MacPrimitiveWrapper.legacySuffix) : data;
            try {
                ((t2.j_2) entry.b).a(tagWithoutPrefix, input);
                int inputLength = input.length;
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
                // A prefix match that fails is only logged. The search goes on with the next entry
                // and then the second pass.
                MacPrimitiveWrapper.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // The second pass gets the full tag and unmodified data. Failures here are ignored without
        // logging.
        for (t2.k_2 entry : (List<t2.k_2>) primitiveSet.v(t2.b_2.a)) {
            try {
                ((t2.j_2) entry.b).a(tag, data);
                int dataLength = data.length;
                verifyMonitor.getClass();
                return;
            } catch (GeneralSecurityException e) {
            }
        }
        verifyMonitor.getClass();
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] b(byte[] data) throws GeneralSecurityException {
        M1.h_2 computeMonitor = this.computeMonitor;
        a_2 primitiveSet = this.primitiveSet;
        // Only a legacy entry in primitiveSet.h changes the data before the MAC is computed.
        if (((t2.k_2) primitiveSet.h).e.equals(r0_2.LEGACY)) {
            data = A.a(data, MacPrimitiveWrapper.legacySuffix);
        }
        try {
            byte[] identifier = ((t2.k_2) primitiveSet.h).c;
            // The result combines a copy of the entry's identifier with the MAC, so the stored
            // identifier array is never passed on.
            byte[] mac = A.a(identifier == null ? null : Arrays.copyOf(identifier, identifier.length), ((t2.j_2) ((t2.k_2) primitiveSet.h).b).b(data));
            int keyId = ((t2.k_2) primitiveSet.h).f;
            int length = data.length;
            computeMonitor.getClass();
            return mac;
        } catch (GeneralSecurityException e) {
            computeMonitor.getClass();
            throw e;
        }
    }
}
