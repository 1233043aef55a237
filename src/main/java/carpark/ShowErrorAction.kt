/*
 * Handles a failed carpark load by clearing the loading state and the shimmer placeholder, then
 * showing an error snackbar that carries the resource's message.
 */
package carpark

import android.view.View
import com.jalletia.common.model.Resource
import res.StringResIds

class ShowErrorAction(
    private val fragment: CarparkAvailabilityFragment, private val resource: Resource<*>
) : Function0<Unit> {

    override fun invoke() {
        fragment.getMainActivity()?.hideLoading(3)
        // The !! throws if the fragment's view was never created.
        fragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
        fragment.getMainActivity()?.showSnackbar(
            message = StringResIds.error_unknown, text = resource.message, isError = true
        )
    }
}
