package com.a.b.cipher;

import org.bouncycastle.util.BigIntegers;

public final class SigningEngine extends d.d.d_2 {
    public ComponentKeyPair key;
    public final ap.a_2 engine = new ap.a_2(0);

    public SigningEngine() {
        super(0);
        new bp.h_2();
    }

    /**
     * Accepts only a ComponentKeyPair. Its exported parameters are handed to the engine at this
     * point.
     */
    public final void a(d.d.i_2 privateKey) throws d.d.c_2 {
        if (privateKey == null) {
            d.d.c_2.d((short) 2);
        }
        if (!(privateKey instanceof ComponentKeyPair)) {
            d.d.c_2.d((short) 1);
        }
        ComponentKeyPair componentKeyPair = (ComponentKeyPair) privateKey;
        kp.m_2 parameters = (kp.m_2) componentKeyPair.exportKey();
        this.engine.a = parameters;
        this.key = componentKeyPair;
    }

    /**
     * Needs an earlier call to a. Without one, key is null and this throws NullPointerException.
     */
    public final short b(short offset, short length, byte[] input, byte[] output) throws d.d.c_2 {
        byte[] publicData = new byte[length];
        d.b.l_2.c(offset, (short) 0, length, input, publicData);
        // Decodes the peer's public point on the key's curve.
        kp.n_2 publicKey = new kp.n_2(((kp.m_2) this.key.exportKey()).b.g.f(publicData), ((kp.m_2) this.key.exportKey()).b);
        // The result goes through BigIntegers.a with 32 and is always written to output from index 0,
        // whatever the input offset. The return value is its length.
        byte[] secret = BigIntegers.asUnsignedByteArray(32, this.engine.a(publicKey));
        d.b.l_2.c((short) 0, (short) 0, (short) secret.length, secret, output);
        return (short) secret.length;
    }
}
