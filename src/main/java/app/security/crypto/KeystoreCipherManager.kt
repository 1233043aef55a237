/*
 * Encrypts and decrypts strings with 256-bit AES-GCM keys kept in the Android Keystore, and
 * creates the key under the given name the first time it is requested. For encryption, a caller
 * takes a cipher from getEncryptCipher, runs encrypt and stores both the ciphertext and the IV the
 * cipher produced. For decryption, it passes that IV to getDecryptCipher and then calls decrypt.
 * If either cipher fails to initialise, the entry named by keyAlias is deleted and the error is
 * rethrown.
 */
package app.security.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreCipherManager(appId: String) : CipherManager {
    val keyAlias = appId + "secret_key"
    fun getOrCreateSecretKey(keyName: String, userAuthRequired: Boolean): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The Android Keystore must be loaded before use, and it takes no stream or password,
        // hence load(null).
        keyStore.load(null)
        // An existing key is returned unchanged, so userAuthRequired only takes effect the first
        // time a name is used.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val keyPurpose = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val paramsBuilder = KeyGenParameterSpec.Builder(keyName, keyPurpose)

        // Both branches build the same AES-GCM key with no padding and 256 bits; they differ only
        // in the authentication setting applied.
        if (userAuthRequired) {
            with(paramsBuilder) {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setKeySize(256)
                setUserAuthenticationRequired(true)
            }
        } else {
            with(paramsBuilder) {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                setKeySize(256)
                setUserAuthenticationValidityDurationSeconds(10)
            }
        }

        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(paramsBuilder.build())
        return keyGenerator.generateKey()
    }

    override fun encrypt(plaintext: String, cipher: Cipher): CipherTextWrapper {
        // The plaintext is encoded as UTF-8 and decrypt decodes with UTF-8, so text comes back
        // unchanged.
        val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
        // In encrypt mode without parameters the cipher generates its own IV, and that IV must be
        // kept to build the decrypt cipher.
        return CipherTextWrapper(ciphertext, cipher.iv)
    }

    override fun decrypt(cipher: Cipher, cipherText: ByteArray): String {
        // If doFinal throws, for example on a GCM tag mismatch, the exception is passed on to
        // the caller.
        var decryptedData = ByteArray(0)
        try {
            decryptedData = cipher.doFinal(cipherText)
        } catch (e: Exception) {
            throw e
        }
        return String(decryptedData, Charset.forName("UTF-8"))
    }

    override fun getEncryptCipher(
        keyName: String,
        userAuthRequired: Boolean
    ): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        try {
            cipher.init(
                Cipher.ENCRYPT_MODE,
                getOrCreateSecretKey(keyName, userAuthRequired)
            )
        } catch (e: Exception) {
            Log.e("CM", "enc", e)
            deleteKey(keyAlias)
            throw e
        }
        return cipher
    }

    override fun getDecryptCipher(
        userAuthRequired: Boolean,
        initializationVector: ByteArray,
        keyName: String
    ): Cipher {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        try {
            cipher.init(
                Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName, userAuthRequired),
                GCMParameterSpec(128, initializationVector)
            )
        } catch (e: Exception) {
            Log.e("CM", "dec", e)
            deleteKey(keyAlias)
            throw e
        }
        return cipher
    }

    override fun deleteKey(keyName: String): Boolean {
        // Any keystore failure is logged and reported as false instead of being thrown.
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(keyName)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
