/*
 * Callback that stops the refresh spinner on the given fragment's binding, shows its item
 * container and hides its content placeholder. It then shows a snackbar carrying the resource's
 * message.
 */
package app.callbacks2

import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.BaseActivity
import res.StringResIds

class PastEventsErrorHandler(
    private val pastEvents: EventDetailsFragment,
    private val eventResponse: Resource<*>
) : () -> Unit {

    override fun invoke() {
        // binding must be non-null when this runs, or the !! throws, so invoke only while the
        // fragment's view exists.
        pastEvents.binding!!.swipeRefresh.isRefreshing = false
        pastEvents.binding!!.itemContainer.visibility = View.VISIBLE
        pastEvents.binding!!.contentPlaceholder.visibility = View.GONE

        // No snackbar is shown when getMainActivity returns null, but the view changes above still
        // apply.
        pastEvents.getMainActivity()?.let { activity ->
            BaseActivity.showSnackbar(
                activity,
                StringResIds.error_unknown,
                eventResponse.message,
                0,
                0,
                0,
                true,
                null,
                92
            )
        }
    }
}
