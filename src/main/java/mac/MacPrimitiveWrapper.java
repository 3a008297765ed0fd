package mac;

import B2.a_2;
import B2.q_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Turns a primitive set of MAC entries into one PrimitiveMac, after checking the prefixes.
 */
public final class MacPrimitiveWrapper implements t2.m_2 {
    public static final Logger logger = Logger.getLogger(MacPrimitiveWrapper.class.getName());
    /**
     * Single zero byte used for legacy-format entries, both when computing and when verifying.
     */
    public static final byte[] legacySuffix = {0};
    public static final MacPrimitiveWrapper INSTANCE = new MacPrimitiveWrapper();

    @Override
    public final Class a() {
        return t2.j_2.class;
    }

    @Override
    public final Object b(a_2 primitiveSet) throws GeneralSecurityException {
        // Every entry whose key is a q_2 must have an identifier equal to the output prefix that
        // key reports. One mismatch fails the whole set before anything is wrapped.
        Iterator iterator = ((ConcurrentHashMap) primitiveSet.g).values().iterator();
        while (iterator.hasNext()) {
            for (t2.k_2 entry : (List<t2.k_2>) iterator.next()) {
                t2.b_2 key = entry.h;
                if (key instanceof q_2) {
                    q_2 macKey = (q_2) key;
                    byte[] identifier = entry.c;
                    H2.a_2 outputPrefix = H2.a_2.a(identifier == null ? null : Arrays.copyOf(identifier, identifier.length));
                    if (!outputPrefix.equals(macKey.b())) {
                        throw new GeneralSecurityException("Mac Key with parameters " + macKey.c() + " has wrong output prefix (" + macKey.b() + ") instead of (" + outputPrefix + ")");
                    }
                }
            }
        }
        return new PrimitiveMac(primitiveSet);
    }

    @Override
    public final Class c() {
        return t2.j_2.class;
    }
}
