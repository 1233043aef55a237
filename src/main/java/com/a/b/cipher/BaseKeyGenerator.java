/*
 * Keeps three parameter components, P, Q and R, as unsigned big-endian byte buffers and converts
 * them to and from kp.f_2 parameter objects. importKey fills the buffers from a kp.e_2, exportKey
 * and generateKeyPair read them back as BigIntegers, and e() reports whether all three are set.
 * When the buffers are incomplete, generateKeyPair falls back to fixed domain values chosen by
 * keySize. Subclasses add a fourth buffer and narrow e(), so these base checks still run first.
 */
package com.a.b.cipher;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.util.BigIntegers;

public class BaseKeyGenerator extends CipherBase {
    /**
     * P, Q and R are read in that order by exportKey and generateKeyPair, and e() is true only
     * when all three report initialized.
     */
    public final ParamBuffer componentP = new ParamBuffer((byte) 0);
    public final ParamBuffer componentQ = new ParamBuffer((byte) 0);
    public final ParamBuffer componentR = new ParamBuffer((byte) 0);

    /**
     * keySize stored here later picks the branch in generateParameters when the buffers are not
     * all set.
     */
    public BaseKeyGenerator(byte type, short size) {
        this.keySize = size;
        this.keyType = type;
    }

    // Builds generation parameters from fixed DSA domain values for 512, 768 and 1024 bit keys.
    public static kp.d_2 generateParameters(short size, SecureRandom secureRandom) {
        int counter;
        BigInteger prime = null;
        BigInteger seed = null;
        BigInteger subprime = null;
        BigInteger base = null;
        // Sizes are compared exactly; 1024 passes the first two tests, fails the != 1024 test, and
        // reaches the final branch.
        if (size == 512) {
            subprime = new BigInteger("962eddcc369cba8ebb260ee6b6a126d9346e38c5", 16);
            prime = new BigInteger("fca682ce8e12caba26efccf7110e526db078b05edecbcd1eb4a208f3ae1617ae01f35b91a47e6df63413c5e12ed0899bcd132acd50d99151bdc43ee737592e17", 16);
            base = new BigInteger("678471b27a9cf44ee91a49c5147db1a9aaf244f05a434d6486931d2d14271b9e35030b71fd73da179069b32e2935630e1c2062354d0da20a6c416e50be794ca4", 16);
            seed = new BigInteger("b869c82b35d70e1b1ff91b28e37a62ecdc34409b", 16);
            counter = 123;
        } else if (size == 768) {
            subprime = new BigInteger("9cdbd84c9f1ac2f38d0f80f42ab952e7338bf511", 16);
            prime = new BigInteger("e9e642599d355f37c97ffd3567120b8e25c9cd43e927b3a9670fbec5d890141922d2c3b3ad2480093799869d1e846aab49fab0ad26d2ce6a22219d470bce7d777d4a21fbe9c270b57f607002f3cef8393694cf45ee3688c11a8c56ab127a3daf", 16);
            base = new BigInteger("30470ad5a005fb14ce2d9dcd87e38bc7d1b1c5facbaecbe95f190aa7a31d23c4dbbcbe06174544401a5b2c020965d8c2bd2171d3668445771f74ba084d2029d83c1c158547f3a9f1a2715be23d51ae4d3e5a1f6a7064f316933a346d3f529252", 16);
            seed = new BigInteger("77d0f8c4dad15eb8c4f2f8d6726cefd96d5bb399", 16);
            counter = 263;
        } else if (size != 1024) {
            d.d.c_2.d((short) 1);
            prime = null;
            base = null;
            counter = 0;
        } else {
            subprime = new BigInteger("9760508f15230bccb292b982a2eb840bf0581cf5", 16);
            prime = new BigInteger("fd7f53811d75122952df4a9c2eece4e7f611b7523cef4400c31e3f80b6512669455d402251fb593d8d58fabfc5f5ba30f6cb9b556cd7813b801d346ff26660b76b9950a5a49f9fe8047b1022c24fbba9d7feb7c61bf83b57e7c6a8a6150f04fb83f6d3c51ec3023554135a169132f675f3ae2b61d72aeff22203199dd14801c7", 16);
            base = new BigInteger("f7e1a085d69b3ddecbbcab5c36b857b97994afbbfa3aea82f9574c0b3d0782675159578ebad4594fe67107108180b449167123e84c281613b7cf09328cc8a6e13c167a8b547c8d28e0a3ae1e2bb3a675916ea37f0bfa213562f1fb627a01243bcca4f1bea8519089a883dfe15ae59f06928b665e807b552564014c3bfecf492a", 16);
            seed = new BigInteger("8d5155894229d5e689ee01e6018a237e2cae64cd", 16);
            counter = 92;
        }
        // toByteArray gives the seed in two's-complement form, so a seed whose top bit is set
        // gains a leading zero byte. For example, the 40-hex-digit 512-bit seed starts with 0xb8
        // and yields 21 bytes, while the 768-bit seed starts with 0x77 and yields 20.
        return new kp.d_2(secureRandom, new kp.f_2(prime, subprime, base, new kp.i_2(seed.toByteArray(), counter)));
    }

    @Override
    public zo.e_2 exportKey() {
        // e() is checked first, and then each buffer is checked again just before it is converted.
        if (!e()) {
            d.d.c_2.d((short) 2);
        }
        ParamBuffer bufferP = this.componentP;
        if (!bufferP.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger valueP = BigIntegers.fromUnsignedByteArray(bufferP.data);
        ParamBuffer bufferQ = this.componentQ;
        if (!bufferQ.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger valueQ = BigIntegers.fromUnsignedByteArray(bufferQ.data);
        ParamBuffer bufferR = this.componentR;
        if (!bufferR.initialized) {
            d.d.c_2.d((short) 2);
        }
        BigInteger valueR = BigIntegers.fromUnsignedByteArray(bufferR.data);
        // The three values are passed in the order P, Q, R, each read as an unsigned magnitude, so
        // a leading byte of 0x80 or more never produces a negative number.
        kp.f_2 parameters = new kp.f_2(valueP, valueQ, valueR);
        return new kp.e_2(false, parameters);
    }

    @Override
    public boolean e() {
        return this.componentP.initialized && this.componentQ.initialized && this.componentR.initialized;
    }

    @Override
    public void importKey(kp.b_2 keyParameters) {
        kp.e_2 parameters = (kp.e_2) keyParameters;
        // Each value goes through BigIntegers.a with 32 before storing. Fields c, b and a land in P, Q
        // and R in that order.
        byte[] bytesP = BigIntegers.asUnsignedByteArray(32, parameters.b.c);
        // Because asUnsignedByteArray with a length of 32 always returns 32 bytes, this length is
        // always 32 when no exception is thrown; larger values throw IllegalArgumentException
        // before any buffer changes.
        short lengthP = (short) bytesP.length;
        this.componentP.set((short) 0, lengthP, bytesP);
        byte[] bytesQ = BigIntegers.asUnsignedByteArray(32, parameters.b.b);
        short lengthQ = (short) bytesQ.length;
        this.componentQ.set((short) 0, lengthQ, bytesQ);
        byte[] bytesR = BigIntegers.asUnsignedByteArray(32, parameters.b.a);
        short lengthR = (short) bytesR.length;
        this.componentR.set((short) 0, lengthR, bytesR);
    }

    @Override
    public final zo.j_2 generateKeyPair(SecureRandom secureRandom) {
        // Stored parameters are used only when all three buffers are set; otherwise none of them
        // are used.
        if (e()) {
            ParamBuffer bufferP = this.componentP;
            if (!bufferP.initialized) {
                d.d.c_2.d((short) 2);
            }
            BigInteger valueP = BigIntegers.fromUnsignedByteArray(bufferP.data);
            ParamBuffer bufferQ = this.componentQ;
            if (!bufferQ.initialized) {
                d.d.c_2.d((short) 2);
            }
            BigInteger valueQ = BigIntegers.fromUnsignedByteArray(bufferQ.data);
            ParamBuffer bufferR = this.componentR;
            if (!bufferR.initialized) {
                d.d.c_2.d((short) 2);
            }
            BigInteger valueR = BigIntegers.fromUnsignedByteArray(bufferR.data);
            kp.f_2 parameters = new kp.f_2(valueP, valueQ, valueR);
            return new kp.d_2(secureRandom, parameters);
        }
        // With any buffer unset, the fixed domain values for the constructor's keySize are used
        // instead.
        return generateParameters(this.keySize, secureRandom);
    }
}
