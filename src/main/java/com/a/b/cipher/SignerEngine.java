/*
 * Wraps a zo.l_2 signer behind init, update, sign and verify calls that report problems by calling
 * d.d.c_2.d with a numeric code. c must run first: it checks that the key is non-null, reports e()
 * as true and is a SignatureParameters, then initializes the engine and marks this object
 * initialized. After that, b feeds data, d produces a signature and e checks one. Both d and e
 * reset the engine when they finish.
 */
package com.a.b.cipher;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;

public final class SignerEngine extends d.d.n_2 {
    public zo.l_2 engine;
    public d.d.f_2 key;
    public boolean initialized;
    public boolean finished;

    @Override
    public final void b(short offset, short length, byte[] input) throws d.d.c_2 {
        // Data passed before c has run hits code 4 first.
        if (!this.initialized) {
            d.d.c_2.d((short) 4);
        }
        this.engine.update(input, offset, length);
    }

    @Override
    public final void c(d.d.f_2 newKey, byte mode) throws d.d.c_2 {
        if (newKey == null) {
            d.d.c_2.d((short) 2);
        }
        if (!newKey.e()) {
            d.d.c_2.d((short) 2);
        }
        if (!(newKey instanceof SignatureParameters)) {
            d.d.c_2.d((short) 1);
        }
        // Only mode 1 passes true to the engine; every other mode value passes false.
        this.engine.a(mode == 1, ((SignatureParameters) newKey).exportKey());
        this.key = newKey;
        this.initialized = true;
    }

    @Override
    public final short d(short inputOffset, short outputOffset, byte[] input, byte[] output) throws d.d.c_2 {
        zo.l_2 engine = this.engine;
        if (this.finished) {
            d.d.c_2.d((short) 5);
        }
        if (!this.initialized) {
            d.d.c_2.d((short) 4);
        }
        // Only one 16-byte block of input is fed to the signer.
        engine.update(input, inputOffset, 16);
        try {
            byte[] signature = engine.c();
            // The signature is copied into output starting at outputOffset, and its length is the
            // return value, so output must have room for it.
            d.b.l_2.c((short) 0, outputOffset, (short) signature.length, signature, output);
            return (short) signature.length;
        } catch (CryptoException e) {
            d.d.c_2.d((short) 5);
            return (short) -1;
        } catch (DataLengthException e) {
            d.d.c_2.d((short) 1);
            return (short) -1;
        } finally {
            // reset runs on every path, including both exception branches, so a failed signature
            // leaves no data in the engine.
            engine.reset();
        }
    }

    @Override
    public final boolean e(byte[] input, short inputOffset, short inputLength, byte[] signature, short signatureOffset, short signatureLength) throws d.d.c_2 {
        zo.l_2 engine = this.engine;
        if (this.finished) {
            d.d.c_2.d((short) 5);
        }
        if (!this.initialized) {
            d.d.c_2.d((short) 4);
        }
        engine.update(input, inputOffset, inputLength);
        // The expected signature is copied from signatureOffset into a fresh array of exactly
        // signatureLength bytes before it is compared.
        byte[] expected = new byte[signatureLength];
        d.b.l_2.c(signatureOffset, (short) 0, signatureLength, signature, expected);
        boolean verified = engine.b(expected);
        engine.reset();
        return verified;
    }

    public SignerEngine() {
        super(0);
    }
}
