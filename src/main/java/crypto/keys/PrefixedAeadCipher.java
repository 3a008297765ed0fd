package crypto.keys;

import A2.MonitoringClient;
import A2.MonitoringContexts;
import A2.MonitoringRegistry;

import B2.KeysetWrapper;

import D2.KeysetData;

import M1.MonitorHandle;

import app.login.LocalFileStore;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import t2.Aead;
import t2.PrefixTypes;
import t2.ShiftRefresh;

/**
 * Aead over a keyset. Encrypt always uses the primary entry and prepends its prefix. Decrypt tries
 * entries whose prefix matches the first 5 bytes, then raw entries.
 */
public final class PrefixedAeadCipher implements Aead {
    public final KeysetWrapper primitiveSet;
    public final MonitorHandle encryptMonitor;
    public final MonitorHandle decryptMonitor;

    public PrefixedAeadCipher(KeysetWrapper keysetWrapper) {
        this.primitiveSet = keysetWrapper;
        // Only a non-empty keyset is registered with MonitoringRegistry. Both branches install the
        // no-op monitor.
        if (!((KeysetData) keysetWrapper.keyset).keys.isEmpty()) {
            MonitoringClient client = (MonitoringClient) MonitoringContexts.holder.threadLocal.get();
            if (client == null) {
                client = MonitoringContexts.defaultClient;
            }
            MonitoringRegistry.registerKeyset(keysetWrapper);
            client.getClass();
            MonitorHandle monitorHandle = MonitoringRegistry.noOpMonitor;
            this.encryptMonitor = monitorHandle;
            this.decryptMonitor = monitorHandle;
            return;
        }
        MonitorHandle monitorHandle2 = MonitoringRegistry.noOpMonitor;
        this.encryptMonitor = monitorHandle2;
        this.decryptMonitor = monitorHandle2;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        MonitorHandle monitorHandle = this.encryptMonitor;
        KeysetWrapper keysetWrapper = this.primitiveSet;
        try {
            byte[] prefix = ((ShiftRefresh) keysetWrapper.primary).prefix;
            // A non-null prefix is copied, so the output never shares the stored array. A null
            // prefix is passed on as null.
            byte[] concat = LocalFileStore.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((Aead) ((ShiftRefresh) keysetWrapper.primary).primitive).encrypt(plaintext, associatedData));
            int keyId = ((ShiftRefresh) keysetWrapper.primary).keyId;
            monitorHandle.getClass();
            return concat;
        } catch (GeneralSecurityException e) {
            monitorHandle.getClass();
            // Encryption failures are rethrown unchanged after reaching the monitor.
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        MonitorHandle monitorHandle = this.decryptMonitor;
        KeysetWrapper keysetWrapper = this.primitiveSet;
        int length = ciphertext.length;
        // Try the keys whose 5-byte prefix matches first, then the raw keys.
        if (length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, length);
            for (ShiftRefresh wrapperEntry : (List<ShiftRefresh>) keysetWrapper.entriesForPrefix(prefix)) {
                try {
                    byte[] decrypt = ((Aead) wrapperEntry.primitive).decrypt(payload, associatedData);
                    monitorHandle.getClass();
                    return decrypt;
                } catch (GeneralSecurityException e) {
                    // A failed prefix match is logged and the next matching entry is tried. It
                    // does not end the search.
                    LoggerHolder.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw entries get the whole ciphertext, including any bytes that were taken as a prefix
        // above. Their failures are dropped silently.
        for (ShiftRefresh wrapperEntry2 : (List<ShiftRefresh>) keysetWrapper.entriesForPrefix(PrefixTypes.raw)) {
            try {
                byte[] decrypt2 = ((Aead) wrapperEntry2.primitive).decrypt(ciphertext, associatedData);
                monitorHandle.getClass();
                return decrypt2;
            } catch (GeneralSecurityException ignored) {
            }
        }
        monitorHandle.getClass();
        // Every failure path ends in one generic message that does not say which key was tried.
        throw new GeneralSecurityException("decryption failed");
    }
}
