/*
 * When invoked, hides the selection fragment's loading view and shows an error snackbar with the
 * resource's message. The snackbar is shown only when the host is a MainActivity.
 */
package app.booking.ui

import com.jalletia.one.R
import android.view.View
import com.jalletia.common.model.Resource

class ErrorResultAction(
    private val fragment: FacilitySelectionFragment,
    private val resource: Resource<*>
) : (() -> Unit) {
    override fun invoke() {
        val fragmentRef = fragment
        // The !! requires the fragment's view to still exist when this action runs.
        val binding = fragmentRef.binding!!
        binding.loadingView.visibility = View.GONE
        
        val mainActivity = fragmentRef.getMainActivity()
        if (mainActivity != null) {
            mainActivity.showSnackbar(
                R.string.error_unknown,
                resource.message,
                isError = true
            )
        }
    }
}
