/*
 * Keeps one component, A, in a byte buffer alongside domain parameters inherited from KeyBase.
 * importKey and h both write A, exportKey combines A's value with the domain into a kp.m_2, and
 * e() reports readiness only when the domain is present and A is set.
 */
package com.a.b.cipher;

import java.math.BigInteger;
import org.bouncycastle.util.BigIntegers;

public final class ComponentKeyPair extends KeyBase implements d.d.e_2 {
    public final ParamBuffer componentA = new ParamBuffer((byte) 0);

    public ComponentKeyPair(byte type, short size) {
        super(type, size);
    }

    @Override
    public final zo.e_2 exportKey() {
        boolean domainReady = hasDomainParameters();
        ParamBuffer paramBuffer = this.componentA;
        // Both the domain parameters and A must be present; A's flag is checked again right after.
        if (!domainReady || !paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        if (!paramBuffer.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger value = BigIntegers.fromUnsignedByteArray(paramBuffer.data);
        // The domain comes from the inherited getter, whose presence was checked above.
        kp.j_2 domain = getDomainParameters();
        return new kp.m_2(value, domain);
    }

    @Override
    public final boolean e() {
        // Returns true only when the domain parameters exist and A is initialized.
        return hasDomainParameters() && this.componentA.initialized;
    }

    @Override
    public final void importKey(kp.b_2 keyParameters) {
        // The imported value goes through BigIntegers.a with 32 before it lands in A.
        byte[] bytes = BigIntegers.asUnsignedByteArray(32, ((kp.m_2) keyParameters).c);
        short length = (short) bytes.length;
        this.componentA.set((short) 0, length, bytes);
    }

    @Override
    public final void h(byte[] buffer, short length) throws d.d.c_2 {
        // h stores the caller's bytes with the caller's length, without the fixed 32-byte padding
        // that importKey applies.
        this.componentA.set((short) 0, length, buffer);
    }
}
