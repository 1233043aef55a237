/*
 * Ends a session in two steps: it clears the stored token entry through an editor, then starts
 * deletion of the Firebase messaging token.
 */
package app.session

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import app.ble.ui.FragmentMessage
import rx.LazyFactory
import app.util.PrefsCache

object SessionCleaner {

    @JvmField
    val logger = LazyFactory.create {}

    @JvmStatic
    fun clearSession(sp: SharedPreferences, cb: (DeleteResult) -> Unit) {
        sp.edit {
            try {
                PrefsCache.putString(this, "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRkFLRV9GSVJFQkFTRV9UT0tFTg", null)
            } catch (e: Exception) {
                UserPrefs.logger.logError(e, FragmentMessage(1))
            }
        }
        // Deletion runs even if clearing failed, and cb is called later, from TokenDeleteListener,
        // not before this returns.
        Firebase.messaging.deleteToken().addOnCompleteListener(TokenDeleteListener(cb))
    }
}
