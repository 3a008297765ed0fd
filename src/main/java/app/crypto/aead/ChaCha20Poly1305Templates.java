package app.crypto.aead;

import A2.w_2;

import m.z;

public abstract class ChaCha20Poly1305Templates {
    public static final A2.m_2 keyManager;
    public static final A2.l_2 keyFormat;
    public static final A2.c_2 keySerializer;
    public static final A2.a_2 keyTemplate;

    static {
        // The same type URL feeds both the key format and the template, so both stay bound to one
        // key type.
        H2.a_2 typeUrl = w_2.b("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        keyManager = new A2.m_2(u2.q_2.class);
        keyFormat = new A2.l_2(typeUrl);
        keySerializer = new A2.c_2(u2.p_2.class);
        z keyTemplateCreator = new z(6);
        keyTemplate = new A2.a_2(typeUrl, keyTemplateCreator);
    }
}
