/*
 * Reads typed values from a Bundle in a way that works across Android versions. From API 33
 * (TIRAMISU) the getters that take a Class are used. On older versions the deprecated untyped
 * getters are used with an unchecked cast to the caller's type.
 */
package app.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import rx.LazyFactory
import java.io.Serializable

private val reporter = LazyFactory.create {}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getParcelableCompat(key: String, tClass: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getParcelable(key, tClass)
        else -> this.getParcelable<Parcelable>(key) as T?
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.getParcelableListCompat(key: String, tClass: Class<T>): List<T>? {
    // On API 33 and up, a list stored as a parcelable ArrayList is tried first. Reading falls back
    // to getSerializable when that gives null or throws ClassCastException. Older versions only
    // read the serializable form, and get null when the value is not a List.
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            try {
                this.getParcelableArrayList(key, tClass)
                    ?: this.getSerializable(key) as? List<T>
            } catch (usageError: ClassCastException) {
                this.getSerializable(key) as? List<T>
            }
        }
        else -> this.getSerializable(key) as? List<T>
    }
}

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, tClass: Class<T>): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.getSerializable(key, tClass)
        else -> this.getSerializable(key) as? T
    }
}
