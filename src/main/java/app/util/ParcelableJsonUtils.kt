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

/** The same conversion, for callers that name the class. */
object ParcelableJsonUtils {
    @JvmStatic
    fun <T : Parcelable> parcelableToJson(value: T): String = value.parcelableToJson()
}
