package app.accountsetup

import android.view.View
import app.callbacks2.BookingMessageLambda
import app.session.UserPrefs
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.FmServiceInfo
import res.StringResIds

/**
 * Observer for list response. Handles SUCCESS/LOADING/ERROR statuses.
 */
internal class ListResponseHandler(
    private val fragment: ObtaVoFragment,
    private val callbackKey: String,
    private val useAltLayout: Boolean,
) : Function1<Resource<List<FmServiceInfo>>, Unit> {
    override fun invoke(status: Resource<List<FmServiceInfo>>) {
        when (status.status) {
            Status.LOADING -> {
                // Show whatever data is already available without storing it
                fragment.services = status.data ?: listOf()
                fragment.showServiceList(callbackKey)
            }

            Status.SUCCESS -> {
                // Null data becomes an empty list, so the screen shows no services instead of the
                // old ones.
                fragment.services = status.data ?: listOf()
                // This handler writes only successful lists to preferences, so interim LOADING
                // data is never stored here.
                UserPrefs.setServiceList(fragment.sharedPreferences, fragment.services)
                fragment.showServiceList(callbackKey)
            }

            Status.ERROR -> {
                // On error, fragment.services and the stored list keep their last values. Only the
                // error view and snackbar change.
                fragment.eventQueue.error(BookingMessageLambda(callbackKey, 2))
                if (useAltLayout) {
                    fragment.binding.altErrorView.visibility = View.VISIBLE
                    fragment.binding.altContentView.visibility = View.GONE
                } else {
                    fragment.binding.errorView.visibility = View.VISIBLE
                    fragment.binding.contentView.visibility = View.GONE
                }

                fragment.getMainActivity()?.showSnackbar(
                    StringResIds.error_unknown,
                    status.message,
                    isError = true,
                )
            }
        }
    }
}
