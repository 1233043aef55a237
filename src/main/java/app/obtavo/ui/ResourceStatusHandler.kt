/*
 * Routes a callback value by a fixed type code. With 0, the fragment is treated as a
 * PromoRedemptionFragment and only navigates back. Any other code treats it as
 * BookingListFragment3 and reacts to a Resource status. Nothing is checked at construction, so a
 * mismatched fragment or value throws ClassCastException when invoked.
 */
package app.obtavo.ui

import androidx.lifecycle.lifecycleScope
import app.booking.ui.BookingListFragment3
import app.booking.ui.CheckInItemLog
import app.feedback.callbacks.ErrorDialogLambda
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.AccountListLog
import com.jalletia.one.view.activity.UncaughtExceptionMessage
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch

internal class ResourceStatusHandler(private val fragment: BaseFragment, private val type: Int) :
    (Any) -> Unit {

    override fun invoke(t: Any) {
        when (type) {
            0 -> (t as Int).resume()
            else -> (fragment as BookingListFragment3).resume(t as Resource<Void?>)
        }
    }

    private fun Int.resume() {
        val fragment = fragment as PromoRedemptionFragment
        // Nothing happens when getMainActivity() returns null.
        fragment.getMainActivity()?.navigateBack(null)
    }

    private fun BookingListFragment3.resume(it: Resource<Void?>) {
        when (it.status) {
            Status.LOADING -> getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                getMainActivity()?.hideLoading()
                getMainActivity()?.showSnackbar(0, it.message)

                // reload the bookings list
                val currentViewPagerIndex = binding!!.viewPagerBookings.currentItem
                // binding!! above throws if the view is gone, so a success must arrive while the
                // view exists. The pager index picks the page, for example index 1 looks up
                // fragmentRefs[1].
                uiEventBus.send(CheckInItemLog(currentViewPagerIndex))
                // The page fragment may be absent. AccountListLog is still sent with null in that
                // case, but the reload below runs only when the page exists.
                val fragment = fragmentRefs[currentViewPagerIndex]?.get()
                uiEventBus.send(AccountListLog(fragment, 2))
                fragment?.let {
                    it.eventChannel.send(UncaughtExceptionMessage(4))
                    // Launching in the page's own lifecycleScope ties the reload to that page, so
                    // it is cancelled if the page is destroyed.
                    it.lifecycleScope.launch {
                        it.reloadBookings()
                    }
                }
            }
            Status.ERROR ->
                getMainActivity()?.handleResourceError(it, ErrorDialogLambda(2, this, it))
            // Hides loading first, then navigates through MainActivityNavigator, and finally shows
            // the fragment's own no-connection view.
            Status.CONNECTION_FAILURE -> {
                getMainActivity()?.hideLoading()
                getMainActivity()?.let { it1 ->
                    MainActivityNavigator.navigate(it1)
                }
                showNoConnection()
            }
        }
    }

}
