/*
 * Defines the init, update, doFinal and verify contract for a crypto engine, plus a factory that
 * turns a byte id into a configured engine. Signature ids build a SignerEngine around a
 * digest-based signer. MAC ids build a MacSignature with a size and a padding. Any other id fails
 * with reason 3.
 */
package app.strings;

import com.platform.runtime.cipher.MacSignature;
import com.a.b.cipher.SignerEngine;

import digests.Md5Digest;
import digests.Ripemd160Digest;
import digests.Sha1Digest;
import digests.Sha3Digest;
import engines.RsaCore;
import padding.Iso9797M1Padding;
import padding.Iso9797M2Padding;
import padding.Pkcs5Padding;
import signers.DigestDsaSigner;
import signers.EcdsaSigner;
import signers.Iso9796Signer;
import signers.Pkcs1Signer;

public abstract class CipherEngine {

    public CipherEngine() {
    }

    /**
     * The int argument is not used.
     */
    public CipherEngine(int ignored) {
    }

    public abstract void init(CardKey key, byte mode) throws CryptoException;

    public abstract short doFinal(short inOff, short inLen, byte[] in, byte[] out) throws CryptoException;

    public abstract void update(short inOff, short inLen, byte[] in) throws CryptoException;

    public abstract boolean verify(byte[] sigBuff, short sigOffset, short sigLength, byte[] buffer, short offset, short length) throws CryptoException;


    /**
     * The id alone picks the branch, so any id outside both sets fails before an object is built.
     */
    public static final CipherEngine create(byte id) throws CryptoException {

        // Ids 9 to 13, 17 and 24 are digest signers; 1 to 8 and 18 are MACs.
        if ((id >= 9 && id <= 13) || id == 17 || id == 24)
        {
            // finished starts false for every signer id handled here.
            SignerEngine alg = new SignerEngine();
            alg.finished = false;
            switch (id) {
            case 9:
                // Ids 9 and 12 pair an Iso9796Signer and an RsaCore with Sha1Digest and
                // Ripemd160Digest; ids 10, 11 and 13 use Pkcs1Signer with Sha1Digest, Md5Digest
                // and Ripemd160Digest.
                alg.engine = new Iso9796Signer(new RsaCore(0), new Sha1Digest());
                break;
            case 10:
                alg.engine = new Pkcs1Signer(new Sha1Digest());
                break;
            case 11:
                alg.engine = new Pkcs1Signer(new Md5Digest());
                break;
            case 12:
                alg.engine = new Iso9796Signer(new RsaCore(0), new Ripemd160Digest());
                break;
            case 13:
                alg.engine = new Pkcs1Signer(new Ripemd160Digest());
                break;
            case -47:
                alg.engine = new Iso9796Signer(new RsaCore(0), new Sha1Digest());
                alg.finished = true;
                break;
            case 17:
                // Ids 17 and 24 wrap an EcdsaSigner in a DigestDsaSigner, with Sha1Digest and
                // Sha3Digest respectively.
                alg.engine = new DigestDsaSigner(new EcdsaSigner(), new Sha1Digest());
                break;

            case 24:
                alg.engine = new DigestDsaSigner(new EcdsaSigner(), new Sha3Digest());
                break;

            default:
                CryptoException.fail((short) 3);
            }
            return alg;

        } else {
            // Only 1 to 8 and 18 pass; if the failure call returns instead of throwing, null is
            // returned.
            if (id != 18 && (id < 1 || id > 8)) {
                CryptoException.fail((short) 3);
                return null;
            }

            MacSignature mac = new MacSignature();
            mac.id = id;

            // Ids 1, 3, 5 and 7 get size 32 and their even neighbours get 64. Each pair shares a
            // padding: none for 1 and 2, Iso9797M1Padding for 3 and 4, Iso9797M2Padding for 5 and
            // 6, and Pkcs5Padding for 7 and 8. Id 18 has size 128 and no padding.
            switch (id) {
            case 18:
                mac.macSize = 128;
                mac.padding = null;
                break;

            case 1:
                mac.macSize = 32;
                mac.padding = null;
                break;
            case 2:
                mac.macSize = 64;
                mac.padding = null;
                break;
            case 3:
                mac.macSize = 32;
                mac.padding = new Iso9797M1Padding(0);
                break;
            case 4:
                mac.macSize = 64;
                mac.padding = new Iso9797M1Padding(0);
                break;
            case 5:
                mac.macSize = 32;
                mac.padding = new Iso9797M2Padding(0);
                break;
            case 6:
                mac.macSize = 64;
                mac.padding = new Iso9797M2Padding(0);
                break;
            case 7:
                mac.macSize = 32;
                mac.padding = new Pkcs5Padding(0);
                break;
            case 8:
                mac.macSize = 64;
                mac.padding = new Pkcs5Padding(0);
                break;

            default:
                CryptoException.fail((short) 3);
            }
            return mac;
        }
    }
}
