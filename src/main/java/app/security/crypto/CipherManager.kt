/*
 * Defines string encryption with a named key: a caller gets a cipher from getEncryptCipher or
 * getDecryptCipher, then passes it to encrypt or decrypt.
 */
package app.security.crypto

import javax.crypto.Cipher

interface CipherManager {
    fun encrypt(plaintext: String, cipher: Cipher): CipherTextWrapper
    fun decrypt(cipher: Cipher, cipherText: ByteArray): String
    fun getEncryptCipher(keyName: String, userAuthRequired: Boolean): Cipher
    fun getDecryptCipher(
        userAuthRequired: Boolean,
        initializationVector: ByteArray,
        keyName: String
    ): Cipher

    fun deleteKey(keyName: String): Boolean
}
