/*
 * Serves three callbacks chosen by kind, casting target to the type each one needs. The first
 * copies hasFocus into a Boolean state. The second returns the id of the list item at a given
 * index. The third handles booking details results for a BookingSummaryFragment: it drives the
 * loading indicator, then either opens payment details or stores the approval status and calls
 * matchesFragment.
 */
package app.signup

import androidx.compose.runtime.MutableState
import app.booking.ui.BookingDetailsFragment
import app.booking.ui.BookingListFragment3
import app.booking.ui.BookingSummaryFragment
import app.booking.ui.ErrorDialogAction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.facility.constants.PaymentStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import app.cyneza.ui2.MainActivityNavigator
import androidx.core.os.bundleOf
import androidx.compose.ui.focus.FocusState

// kind 0: focus listener, 1: item key lookup, otherwise: booking details result handler
class ResourceEventHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override
    operator fun invoke(
        p1: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val target = target as MutableState<Boolean>
                val f0 = p1 as FocusState
                target.value = f0.hasFocus
            }

            // An index outside the list throws IndexOutOfBoundsException. This is the only kind
            // that returns a value other than Unit.
            1 -> return (target as List<OpcItem>)[p1 as Int].id

            else -> {
                val fragment = this.target as BookingSummaryFragment
                val resource = p1 as Resource<*>
                when (resource.status) {
                    // Each activity call is skipped when mainActivity is null.
                    Status.LOADING -> {
                        fragment.mainActivity?.let { it.showLoading() }
                    }

                    Status.SUCCESS -> {
                        fragment.mainActivity?.let { it.hideLoading() }
                        val data = (resource.data as BookingDetailsResponse?)

                        // A pending payment opens BookingDetailsFragment with the booking id (0
                        // when absent) and the make-payment flag set to true. Every other outcome,
                        // including null data, goes to the else branch.
                        if (data?.paymentStatusEnum == PaymentStatus.PENDING_PAYMENT) {
                            fragment.mainActivity?.let { activity ->
                                val bookingId = (resource.data as BookingDetailsResponse?)?.bookingId ?: 0L
                                activity.navigateTo(
                                    BookingDetailsFragment().apply {
                                        arguments = bundleOf("ARG_BOOKING_ID" to bookingId, "ARG_MAKE_PAYMENT" to true)
                                    }
                                )
                            }
                        } else {
                            // The approval status name is stored under APPROVAL_STATUS, written as
                            // null when the data or the status is missing. apply writes it
                            // asynchronously.
                            fragment.sharedPreferences.edit().putString(
                                "APPROVAL_STATUS",
                                (resource.data as BookingDetailsResponse?)?.getApprovalStatus()?.name
                            ).apply()
                            fragment.mainActivity?.matchesFragment(BookingListFragment3::class.java)
                        }
                    }

                    Status.ERROR -> {
                        fragment.mainActivity?.handleResourceError(
                            resource,
                            ErrorDialogAction(fragment, resource)
                        )
                    }

                    // Unlike the error branch, a connection failure first hides the loading
                    // indicator and then navigates.
                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.let { it.hideLoading() }
                        fragment.mainActivity?.let { activity ->
                            MainActivityNavigator.navigate(activity)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
