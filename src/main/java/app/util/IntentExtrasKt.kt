/*
 * Reads a Parcelable extra. API 33 and up use the typed lookup; older versions fetch it untyped
 * and cast it without a runtime type check.
 */
@file:JvmName("IntentExtrasKt")

package app.util

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import rx.LazyFactory

private val intentLogger = LazyFactory.create {}

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(
    key: String,
    type: Class<T>
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableExtra(key, type)
} else {
    getParcelableExtra<Parcelable>(key) as T?
}
