/*
 * Extends the three inherited parameter buffers with a fourth buffer, S. importKey fills S from a
 * kp.g_2 value, and exportKey builds a new kp.g_2 from S and the inherited parameters. e()
 * requires all four buffers to be set.
 */
package com.a.b.cipher;

import java.math.BigInteger;
import org.bouncycastle.util.BigIntegers;

public final class ExtendedKeyGenerator extends BaseKeyGenerator implements d.d.i_2 {
    public ParamBuffer componentS;

    @Override
    public final zo.e_2 exportKey() {
        ParamBuffer paramBuffer = this.componentS;
        // Export requires the inherited P, Q and R checks and S to pass; S is checked again just
        // below.
        if (!super.e() || !paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        if (!paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger value = BigIntegers.fromUnsignedByteArray(paramBuffer.data);
        // The inherited exportKey rereads and rechecks P, Q and R before their parameters are
        // reused here.
        kp.f_2 parameters = ((kp.e_2) super.exportKey()).b;
        return new kp.g_2(value, parameters);
    }

    @Override
    public final boolean e() {
        // Returns true only when P, Q, R and S are all initialized.
        return super.e() && this.componentS.initialized;
    }

    @Override
    public final void importKey(kp.b_2 keyParameters) {
        ParamBuffer paramBuffer = this.componentS;
        // S is padded to exactly 32 bytes; a value wider than 32 bytes makes BouncyCastle throw
        // IllegalArgumentException before set runs.
        byte[] bytes = BigIntegers.asUnsignedByteArray(32, ((kp.g_2) keyParameters).c);
        paramBuffer.set((short) 0, (short) bytes.length, bytes);
    }

    public ExtendedKeyGenerator(byte type, short size) {
        super(type, size);
    }
}
