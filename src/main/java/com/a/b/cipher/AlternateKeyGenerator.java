/*
 * Adds a fourth buffer, S, to the three parameter buffers inherited from BaseKeyGenerator.
 * importKey fills S from a kp.h_2 value, and exportKey combines S with the inherited parameters
 * into a new kp.h_2.
 */
package com.a.b.cipher;

import java.math.BigInteger;
import org.bouncycastle.util.BigIntegers;

public final class AlternateKeyGenerator extends BaseKeyGenerator implements d.d.j_2 {
    public ParamBuffer componentS;

    @Override
    public final zo.e_2 exportKey() {
        ParamBuffer paramBuffer = this.componentS;
        // Export needs all four buffers; the inherited e() covers P, Q and R, and S is checked
        // here and again below.
        if (!super.e() || !paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        Object defaults = kp.h_2.d;
        if (!paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger value = BigIntegers.fromUnsignedByteArray(paramBuffer.data);
        // The inherited exportKey rereads P, Q and R, so their checks run a second time here.
        kp.f_2 parameters = ((kp.e_2) super.exportKey()).b;
        return new kp.h_2(value, parameters);
    }

    @Override
    public final boolean e() {
        // Returns true only when P, Q, R and S are all initialized.
        return super.e() && this.componentS.initialized;
    }

    @Override
    public final void importKey(kp.b_2 keyParameters) {
        ParamBuffer paramBuffer = this.componentS;
        // asUnsignedByteArray pads the value with leading zeros to exactly 32 bytes; for example,
        // a value of 1 becomes 31 zero bytes followed by 0x01. A value needing more than 32 bytes
        // makes BouncyCastle throw IllegalArgumentException.
        byte[] bytes = BigIntegers.asUnsignedByteArray(32, ((kp.h_2) keyParameters).c);
        paramBuffer.set((short) 0, (short) bytes.length, bytes);
    }

    public AlternateKeyGenerator(byte type, short size) {
        super(type, size);
    }
}
