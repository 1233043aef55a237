/*
 * Handles the payment-details result for a booking request made on the form screen. LOADING and
 * CONNECTION_FAILURE show and hide the activity's loading indicator around the failure message.
 * SUCCESS opens BookingSummaryFragment with the request, a requirePayment flag, the payment data,
 * and the form fragment's credit and facility info. ERROR goes to the activity's error handling
 * with a PresenterErrorAction.
 */
package app.booking.ui

import app.cyneza.ui2.MainActivityNavigator.showConnectionFailure
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.FacilityInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.model.PaymentDetails

class BookingPaymentObserver(
    private val fragment: BookingFormFragment,
    private val request: BookingDetailsRequest
) : (Resource<PaymentDetails>) -> Unit {

    override fun invoke(resource: Resource<PaymentDetails>) {
        fragment.uiEventBus.send { "paymentDetails: resource = $resource" }
        when (resource.status) {
            Status.LOADING -> {
                fragment.getMainActivity()?.showLoading()
            }
            Status.SUCCESS -> {
                // Payment is only asked for when enabled and required by the server
                val requirePayment = if (fragment.isPaymentEnabled) {
                    // A null data object or a null requirePayment counts as no payment.
                    resource.data?.requirePayment ?: false
                } else {
                    false
                }
                fragment.getMainActivity()?.hideLoading()
                // Missing credit, remaining-credit or facility info falls back to the
                // NOT_AVAILABLE constants, so the summary always gets non-null values for those,
                // though resource.data itself may still be null.
                fragment.getMainActivity()?.let { activity ->
                    activity.navigateTo(
                        BookingSummaryFragment.newInstance(
                            request,
                            requirePayment,
                            resource.data,
                            fragment.bookingCreditInfo ?: BookingCreditInfo.NOT_AVAILABLE,
                            fragment.remainingCredits ?: RemainingBookingCredits.NOT_AVAILABLE,
                            fragment.facilityInfo ?: FacilityInfo.NOT_AVAILABLE
                        )
                    )
                }
            }
            Status.ERROR -> {
                // The PresenterErrorAction is created inside the lambda, so it exists only if the
                // activity runs that action.
                fragment.getMainActivity()?.handleResourceError(
                    resource
                ) { PresenterErrorAction(fragment, resource).invoke() }
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.let { showConnectionFailure(it) }
            }
        }
    }
}
