/*
 * Turns JSON objects into encrypted, Gson-serialized payload strings and back, using the shared
 * KeystoreCipherManager and Gson from SecureStorageHolder under one fixed key alias. Encryption
 * goes from JsonObject to JSON text, then to a CipherTextWrapper, then to a string; decryption
 * walks the same path backwards. Every failure is caught and becomes null, including a second key
 * invalidation, so callers check for null instead of catching.
 */
@file:JvmName("SecureJsonKt")

package app.util

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.google.gson.JsonObject
import app.security.crypto.CipherTextWrapper
import rx.LazyFactory

// ─── Logger ────────────────────────────────────────────────────────────────────

@JvmField
val logger = LazyFactory.create {}

// ─── Decrypt ───────────────────────────────────────────────────────────────────

fun CipherTextWrapper?.decryptToJson(): JsonObject? =
    this?.let { payload ->
        try {
            // Decryption needs the payload's own IV. On a permanently invalidated key, the alias
            // is deleted and the cipher is requested once more; if that also throws, the outer
            // catch returns null.
            val cipher = try {
                SecureStorageHolder.cipherHelper.getDecryptCipher(
                    false,
                    payload.initializationVector,
                    "com.jalletia.one.commonSECRET_KEY"
                )
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated: drop it and create a fresh one
                logger.report(e, { "Decryption key invalidated" })
                SecureStorageHolder.cipherHelper.deleteKey("com.jalletia.one.commonSECRET_KEY")
                SecureStorageHolder.cipherHelper.getDecryptCipher(
                    false,
                    payload.initializationVector,
                    "com.jalletia.one.commonSECRET_KEY"
                )
            }
            // The decrypted text must parse as a JSON object; anything else throws inside the try
            // and gives null.
            SecureStorageHolder.gson.fromJson(
                SecureStorageHolder.cipherHelper.decrypt(cipher, payload.ciphertext),
                JsonObject::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

/**
 * Reads only the stringValue key, matching encryptString, so a payload holding another type gives
 * null.
 */
fun String.decryptString(): String? =
    parsePayload().decryptToJson()?.getStringValue()

// ─── Encrypt ───────────────────────────────────────────────────────────────────

fun JsonObject?.encryptToPayload(): CipherTextWrapper? =
    this?.let { json ->
        try {
            val data = SecureStorageHolder.gson.toJson(json)
            val cipher = try {
                // Follows the same one-retry rule on key invalidation as decryption; no IV is
                // passed in here.
                SecureStorageHolder.cipherHelper.getEncryptCipher("com.jalletia.one.commonSECRET_KEY", false)
            } catch (e: KeyPermanentlyInvalidatedException) {
                // The key was invalidated: drop it and create a fresh one
                logger.report(e, { "Encryption key invalidated" })
                SecureStorageHolder.cipherHelper.deleteKey("com.jalletia.one.commonSECRET_KEY")
                SecureStorageHolder.cipherHelper.getEncryptCipher("com.jalletia.one.commonSECRET_KEY", false)
            }
            SecureStorageHolder.cipherHelper.encrypt(data, cipher)
        } catch (e: Exception) {
            null
        }
    }

fun String.encryptString(): String? =
    JsonObject().apply {
        // Stores the receiver under stringValue, the key getStringValue reads back.
        addProperty("stringValue", this@encryptString)
    }.encryptToPayload()?.serializePayload()

// ─── Payload serialization helpers ────────────────────────────────────────────

fun String.parsePayload(): CipherTextWrapper? = try {
    // Malformed JSON gives null instead of an exception.
    SecureStorageHolder.gson.fromJson(
        this,
        CipherTextWrapper::class.java
    )
} catch (e: Exception) {
    null
}

fun CipherTextWrapper.serializePayload(): String? = try {
    SecureStorageHolder.gson.toJson(
        this
    )
} catch (e: Exception) {
    null
}
