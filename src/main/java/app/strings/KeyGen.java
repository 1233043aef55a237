/*
 * Prepares and runs key-pair generation from the fields of kParams and writes the results back
 * into it. setUp first settles the generation parameters, either derived from an existing public
 * key or built from the key size for algorithms 1 to 5. It then picks and initialises a matching
 * pair generator and creates any missing key objects of the right types. Finally it loads the
 * generated public and private values into them. Unsupported algorithms fail with reason 3.
 */
package app.strings;

import com.a.b.cipher.BaseKeyGenerator;
import com.platform.runtime.cipher.DerivablePublicKey;
import com.platform.runtime.cipher.FlowState;
import com.a.b.cipher.KeyBase;
import com.platform.runtime.cipher.KeyImpl;
import com.platform.runtime.cipher.KeyParameters;

import java.math.BigInteger;
import java.security.SecureRandom;

import keygen.DsaPairGenerator;
import keygen.GroupPairGenerator;
import keygen.RsaPairGenerator;
import keypair.GeneratedKeyPair;
import keyparams.GroupGenerationParameters;
import keyparams.RsaGenerationParameters;

public final class KeyGen {

    /**
     * Must hold at least the algorithm, key size and random source before setUp; setUp both reads
     * and updates it.
     */
    public KeyParameters kParams;

    public final void setUp() throws CryptoException {

        // An existing public key supplies the generation parameters.
        SecureRandom rng = kParams.random;
        // The existing public key must be a DerivablePublicKey; parameters derived from it are
        // used instead of ones built from the key size.
        if (kParams.publicKey != null) {
            kParams.generationParams = ((DerivablePublicKey) kParams.publicKey).deriveParameters(rng);
        }

        byte algId = kParams.algorithm;
        // These are defaults that the type table below overrides: algorithm 1 keeps private type 5
        // and algorithm 4 keeps public type 9.
        int sc_public = 9;
        int sc_private = 5;

        if (algId == 1 || algId == 2) {
            if (kParams.generationParams == null) {
                short size = kParams.keySize;
                // The public exponent is hex 10001, that is 65537.
                RsaGenerationParameters rsaParams = new RsaGenerationParameters(new BigInteger("10001", 16), rng, size);
                // Counter update; an even value aborts with a NullPointerException.
                int next = FlowState.seed + 85;
                // Example: seed 2 gives next 87 and counter 87, and generation continues because
                // 87 is odd.
                FlowState.counter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                kParams.generationParams = rsaParams;
            }

            kParams.generator = new RsaPairGenerator(0);
        } else if (algId == 3) {
            short size = kParams.keySize;
            // Sizes must lie between 512 and 1024 and be multiples of 64, so 768 passes and 800
            // fails with reason 1.
            if (size < 512 || size > 1024 || (size % 64 != 0)) {
                CryptoException.fail((short) 1);
            }

            if (kParams.generationParams == null) {
                kParams.generationParams = BaseKeyGenerator.componentP(kParams.keySize, rng);
            }

            kParams.generator = new DsaPairGenerator(0);
        } else if (algId == 4 || algId == 5) {
            if (kParams.generationParams == null) {
                short size = kParams.keySize;
                // Algorithm 5 asks for parameter set 11 and algorithm 4 for set 9, at the given
                // size.
                int groupType = algId == 5 ? 11 : 9;
                kParams.generationParams = new GroupGenerationParameters(KeyBase.parametersFor((byte) groupType, size), rng);
            }

            kParams.generator = new GroupPairGenerator(0);
        } else {
            CryptoException.fail((short) 3);
        }

        // The generator must be initialised with the parameters before generateKeyPair is called.
        kParams.generator.init(kParams.generationParams);

        // Key types of the public and the private key for each algorithm.
        algId = kParams.algorithm;
        // The resulting public/private types are 4/5 for algorithm 1, 4/6 for 2, 7/8 for 3, 9/10
        // for 4 and 11/12 for 5.
        if (algId == 1) {
            sc_public = 4;
        } else if (algId == 2) {
            sc_private = 6;
            sc_public = 4;
        } else if (algId == 3) {
            sc_public = 7;
            sc_private = 8;
        } else if (algId == 4) {
            sc_private = 10;
        } else if (algId == 5) {
            sc_private = 12;
            sc_public = 11;
        } else {
            CryptoException.fail((short) 3);
            sc_public = 0;
            sc_private = 0;
        }

        // A size of zero is taken from the supplied public key, so the key objects below are
        // created at the matching size.
        if (kParams.publicKey != null && kParams.keySize == 0) {
            kParams.keySize = kParams.publicKey.getSize();
        }

        // Only missing keys are created; supplied keys are reused and receive the new values.
        if (kParams.publicKey == null) {
            kParams.publicKey = (CardPublicKey) KeyCreator.create((byte) sc_public,
            kParams.keySize);
        }

        if (kParams.privateKey == null) {
            kParams.privateKey = (CardPrivateKey) KeyCreator.create((byte) sc_private,
            kParams.keySize);
        }

        // The generated public and private values are copied into the two key objects, so both
        // hold one matching pair.
        GeneratedKeyPair pair = kParams.generator.generateKeyPair();
        ((KeyImpl) kParams.publicKey).setParameters(pair.publicKey);
        ((KeyImpl) kParams.privateKey).setParameters(pair.privateKey);
    }
}
