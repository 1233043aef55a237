package app.callbacks2

import androidx.lifecycle.Observer
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds

/**
 * The result of a cancellation sent from [fragment], handled as the confirmation screen handles
 * it: loading shown while it runs; on success the cancelled message and back to the event list;
 * else the error. kind tells the caller (0: the whole event, 2: the chosen instances).
 */
class EventCancelResultCallback(
    private val fragment: EventCancellationFragment,
    private val kind: Int,
) : Observer<Resource<Any?>> {
    override fun onChanged(value: Resource<Any?>) {
        val activity = fragment.getMainActivity() ?: return
        when (value.status) {
            Status.LOADING -> activity.showLoading()
            Status.SUCCESS -> {
                activity.hideLoading()
                activity.showSnackbar(StringResIds.event_has_been_cancelled)
                activity.navigateBackTo(EventListFragment::class.java)
            }
            else -> {
                activity.hideLoading()
                activity.handleResourceError(value) {
                    activity.showSnackbar(StringResIds.error_event_cancellation, value.message, isError = true)
                }
            }
        }
    }
}
