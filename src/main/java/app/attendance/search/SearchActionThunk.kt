/*
 * Zero-argument function object chosen by kind. Kind 0 launches a sequence of main activity calls
 * in the fragment's lifecycleScope and returns Unit. Kind 1 runs a stored action, and any other
 * kind returns a string built from target.
 */
package app.attendance.search

import androidx.lifecycle.lifecycleScope
import com.jalletia.one.view.activity.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchActionThunk(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fragment = target as EmergencyBroadcastFragment
            fragment.lifecycleScope
                .launch {
                    // Exactly one of updateState or observeUiState runs, chosen by
                    // actionBarShowing; reloadData runs only when bottomBarShowing is true.
                    if (fragment.actionBarShowing) {
                        fragment.mainActivity?.updateState()
                    } else {
                        fragment.mainActivity?.observeUiState()
                    }
                    if (fragment.bottomBarShowing) {
                        fragment.mainActivity?.reloadData()
                    }
                    delay(250)
                    // mainActivity is read again after the 250 ms delay, so matchesFragment is
                    // skipped if the activity is null by then.
                    val activity = fragment.mainActivity
                    if (activity != null) {
                        val h = BaseActivity.actionBarHeight
                        activity.matchesFragment(null)
                    }
                }
            Unit
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val action = target as () -> Unit
            action.invoke()
        }
        else -> "selectedLocation [set]: json = ${target as String}"
    }
}
