package watcher

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the activity's focused view (or its content when nothing has focus). */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.findViewById<View>(android.R.id.content) ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
