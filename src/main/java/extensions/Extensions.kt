package extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson

/** A missing number counts as zero. */
fun Long?.orZero(): Long = this ?: 0L

/** This object as JSON (Gson). */
fun Any.toJson(): String = Gson().toJson(this)

/** Opens url in another app; false when the url is blank or no app can open it. */
fun Fragment.openExternalUrl(url: String): Boolean {
    if (url.isBlank()) return false
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
