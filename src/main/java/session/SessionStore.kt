package session

import android.content.Context
import app.keys.SecurePreferences

/** The session values the mobile-access code stores (SecurePreferences), e.g. the last access time. */
object SessionStore {
    fun getString(context: Context, key: String): String? = SecurePreferences.getString2(context, key)
}
