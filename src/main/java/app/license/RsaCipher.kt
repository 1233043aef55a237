/*
 * Holds one shared RSA/ECB/PKCS1Padding Cipher that each caller initialises with a key before use.
 */
package app.license

import java.security.KeyFactory
import javax.crypto.Cipher

object RsaCipher {
    private val transform = "RSA"
    private val kf: KeyFactory = KeyFactory.getInstance(transform)
    val cipher: Cipher = Cipher.getInstance(transform + "/ECB/PKCS1Padding")
}
