/*
 * Handles permission results by branch. Branch 0 takes a HandymanFragment's map of permission to
 * grant and opens the camera only if every entry is granted. Any other branch takes one Boolean
 * for a BookingListFragment3 and acts on it only while the fragment is resumed.
 */
package app.feedback.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.booking.ui.BookingListFragment3
import app.booking.ui.NetworkConnectivityLog
import app.booking.ui.ObserveAccessCoroutine
import res.StringResIds
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch

class PermissionResultLambda(val fragment: BaseFragment, val branch: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (branch) {
            0 -> {
                val handyman = fragment as HandymanFragment
                val perms = p as Map<String, Boolean>
                // Stops at the first denial and shows one snackbar. An empty map has no denials,
                // so it opens the camera.
                for (granted in perms.values) {
                    // If any permission is denied, show an error message
                    if (!granted) {
                        handyman.getMainActivity()?.showSnackbar(StringResIds.permission_denied, isError = true)
                        return Unit
                    }
                }
                // All permissions granted: the camera opens
                handyman.openCamera()
                Unit
            }
            else -> {
                val bookingList = fragment as BookingListFragment3
                val granted = p as Boolean
                // A result that arrives outside RESUMED is dropped, with nothing logged or
                // launched.
                if (bookingList.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    bookingList.deferredValue.post(NetworkConnectivityLog(granted))
                    bookingList.lifecycleScope.launch(block = ObserveAccessCoroutine(granted, bookingList))
                }
                Unit
            }
        }
    }
}
