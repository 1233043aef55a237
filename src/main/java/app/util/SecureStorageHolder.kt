/*
 * Shares one KeystoreCipherManager and one Gson across the encryption helpers, created on first
 * use.
 */
package app.util

import com.google.gson.Gson
import app.security.crypto.KeystoreCipherManager

object SecureStorageHolder {
    val cipherHelper: KeystoreCipherManager = KeystoreCipherManager("com.jalletia.one.common")
    val gson: Gson = Gson()
}
