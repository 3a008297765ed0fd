package crypto.keys;

import B2.KeyTypeFactory;

import F2.AeadKeyType;
import F2.ProtoConstants;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import t2.Aead;
import t2.PrimitiveRegistry;

import app.crypto.aead.StartupAction;

import x2.RegistryFlags;

/**
 * Registers the AEAD wrapper and, depending on a flag, an AEAD key manager once when this class is
 * first loaded.
 */
public abstract class PrimitiveRegistryInitializer {
    public static final int defaultVersion = 0;

    static {
        KeyTypeFactory[] aeads = {new KeyTypeFactory(Aead.class, 11)};
        HashMap<Class<?>, KeyTypeFactory> map = new HashMap<>();
        KeyTypeFactory aead = aeads[0];
        if (map.containsKey(aead.primitiveClass)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + aead.primitiveClass.getCanonicalName());
        }
        map.put(aead.primitiveClass, aead);
        Class<?> cls = aeads[0].primitiveClass;
        Collections.unmodifiableMap(map);

        int i = ProtoConstants.CONFIG_NAME_FIELD_NUMBER;
        try {
            // The wrapper is registered before the key manager, and on every load, whatever the
            // flag says.
            PrimitiveRegistry.registerWrapper(LoggerHolder.keyManager);
            // The key manager is registered only while RegistryFlags.allowed is false.
            if (!RegistryFlags.allowed.get()) {
                KeyTypeFactory[] aeads2 = {new KeyTypeFactory(Aead.class, 11)};
                PrimitiveRegistry.registerKeyManager(new StartupAction(AeadKeyType.class, aeads2, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // A registration failure makes class initialization fail, so every later use of this
            // class throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
