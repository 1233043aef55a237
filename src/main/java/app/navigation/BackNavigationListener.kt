package app.navigation

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/**
 * The title bar's back button: goes back as the system back key does, from the activity or the
 * fragment it was made for.
 */
class BackNavigationListener(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (target) {
            is ComponentActivity -> target.onBackPressedDispatcher.onBackPressed()
            is Fragment -> target.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
