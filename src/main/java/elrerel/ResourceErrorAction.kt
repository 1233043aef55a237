/*
 * When loading the instance list throws a ResourceException, this ends the refresh, hides textFree
 * and the shimmer, and shows the list.
 */
package elrerel

import android.view.View
import com.jalletia.one.common.error.ResourceException
import res.StringResIds

class ResourceErrorAction(
    private val fragment: ElreRelInstanceListFragment,
    private val exception: ResourceException,
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.run {
            refreshLayout.isRefreshing = false
            textFree.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }

        // The exception message is shown in an error snackbar.
        fragment.getMainActivity()?.showSnackbar(
            StringResIds.error_unknown,
            exception.message,
            isError = true,
        )
    }
}
