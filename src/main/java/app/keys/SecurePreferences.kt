/*
 * Reads and writes string values in one encrypted SharedPreferences file. The file is created
 * lazily and then kept in prefs. Each public accessor first stores the caller's context in
 * appContext, which getPrefs needs the first time it creates the file.
 */
package app.keys

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object SecurePreferences {

    var prefs: EncryptedSharedPreferences? = null
    var appContext: Context? = null

    /**
     * A missing key returns an empty string, not null.
     */
    fun getString2(context: Context, key: String): String? {
        appContext = context
        getPrefs().edit()
        val value: String? = getPrefs().getString(key, "")
        return value
    }

    /**
     * Synchronized so that two threads cannot both see prefs as null and create it twice. If it is
     * called before any accessor has set appContext, the !! fails inside the try and surfaces as
     * the IllegalStateException below.
     */
    @Synchronized
    fun getPrefs(): SharedPreferences {
        if (prefs == null) {
            // Creation failures are rethrown with their original cause.
            try {
                val keySpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
                // Returns the alias of a Keystore master key, creating the key only on first use.
                val masterKey = MasterKeys.getOrCreate(keySpec)
                // Names are encrypted deterministically with AES256_SIV, so the same key always
                // maps to the same stored entry; values use AES256_GCM.
                prefs = EncryptedSharedPreferences.create(
                    "Mobile_HID",
                    masterKey,
                    appContext!!,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ) as EncryptedSharedPreferences
            } catch (e: Exception) {
                throw IllegalStateException("Could not create encrypted preferences", e)
            }
        }
        return prefs!!
    }

    fun putString2(context: Context, key: String, value: String) {
        appContext = context
        // commit writes synchronously before returning; its success flag is ignored.
        getPrefs().edit().putString(key, value).commit()
    }

}
