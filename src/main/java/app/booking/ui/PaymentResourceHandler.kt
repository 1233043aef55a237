/*
 * Turns each state of a payment request into UI. LOADING shows the activity's loading indicator,
 * and SUCCESS and CONNECTION_FAILURE hide it. On success the payment URL from the booking response
 * is logged and opened in the internal browser with a close icon; a blank URL shows an error
 * dialog instead. ERROR is handed to the activity with a retry action. Every call goes through
 * getMainActivity(), so without a MainActivity host they are skipped.
 */
package app.booking.ui

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.view.fragment.InternalBrowserFragment
import app.di.R
import app.dialog.AlertDialogFragment
import app.logmsg.PaymentLogLambda
import app.cyneza.ui2.MainActivityNavigator

class PaymentResourceHandler(private val fragment: BookingDetailsFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                // Null data, a null paymentRecord or a null URL all become "" through orEmpty, so
                // the blank check below covers each case.
                val paymentUrl = (resource.data as BookingDetailsResponse?)?.paymentRecord?.paymentUrl.orEmpty()
                fragment.eventBus.send(PaymentLogLambda(paymentUrl, 1))
                // Whitespace-only URLs also count as blank and take the dialog path.
                if (paymentUrl.isNotBlank()) {
                    fragment.getMainActivity()?.navigateTo(
                        InternalBrowserFragment.newInstance(
                            paymentUrl,
                            "",
                            backDrawableId = R.drawable.ic_system_close_2
                        )
                    )
                } else {
                    // The dialog is shown on the child fragment manager under a fixed tag.
                    AlertDialogFragment.AlertDialogFactory.createWithListener(
                        fragment.getString(R.string.error),
                        fragment.getString(R.string.invalid_payment_url),
                        fragment.getString(R.string.ok),
                        null,
                        0,
                        0,
                        null
                    )
                        .show(fragment.childFragmentManager, "BookingListFragment.makePayment.error")
                }
            }
            Status.ERROR -> {
                // The lambda is only passed in; whether and when RefreshErrorAction runs is left
                // to handleResourceError.
                fragment.getMainActivity()?.handleResourceError(resource) { RefreshErrorAction(fragment, resource).invoke() }
            }
            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading()
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.let { MainActivityNavigator.showConnectionFailure(it) }
            }
        }
    }

}
