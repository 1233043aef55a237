/*
 * Pairs a ciphertext with the initialization vector needed to decrypt it, and gives the pair value
 * equality.
 */
package app.security.crypto

class CipherTextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CipherTextWrapper) return false

        // Arrays compare by reference under ==, so contentEquals matches the bytes; hashCode uses
        // contentHashCode for the same reason, so equal wrappers hash alike.
        if (!ciphertext.contentEquals(other.ciphertext)) return false
        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ciphertext.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "CipherTextWrapper(ciphertext=${ciphertext.contentToString()}, initializationVector=${initializationVector.contentToString()})"
    }
}
