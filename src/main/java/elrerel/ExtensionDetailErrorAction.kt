/*
 * When loading fails on ElreRelDetailsFragment, stops the refresh spinner, shows the root layout
 * instead of the shimmer, then shows an error snackbar with the resource's message.
 */
package elrerel

import android.view.View
import com.jalletia.common.model.Resource
import res.StringResIds

class ExtensionDetailErrorAction(
    private val fragment: ElreRelDetailsFragment,
    private val resource: Resource<*>,
    ) : () -> Unit {
    override fun invoke() {
        // Needs the fragment's view to exist when this runs.
        fragment.binding!!.run {
            rootRefreshLayout.isRefreshing = false
            rootLayout.visibility = View.VISIBLE
            placeholderShimmer.visibility = View.GONE
        }

        fragment.getMainActivity()?.showSnackbar(
            StringResIds.error_unknown,
            resource.message,
            isError = true,
        )
    }
}
