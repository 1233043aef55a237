package app.util

import android.os.Parcelable
import com.google.gson.Gson

/**
 * Any Gson failure yields an empty string instead of throwing.
 */
fun <T : Parcelable> T.parcelableToJson(): String {
    return runCatching { Gson().toJson(this) }
        .getOrNull() ?: ""
}
