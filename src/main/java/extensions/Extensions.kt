package extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.jalletia.one.view.activity.BaseActivity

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

/** A connection failure: the activity's no-connection snackbar. */
fun handleFailure(activity: BaseActivity) = activity.showNoConnectionSnackbar {}

fun BaseActivity.showConnectionFailure() = handleFailure(this)

/** Calls action with the new text after each change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s.toString())
    })
}

fun View.setOnClickAction(action: () -> Unit) = setOnClickListener { action() }
