/*
 * Passes a loaded Resource to one of two screens, chosen by mode, and casts the owner, the action
 * and the value to match. Mode 0 hands the concierge list to LoanItemsFragment.onConciergeInfo
 * together with its deferred action. Any other mode handles booking credits for
 * BookingCreationFragment. It sends each result as an event, shows or hides the activity's loading
 * indicator, stores credit info and remaining credits on the fragment, and then either shows an
 * insufficient-credits dialog or opens FacilitySelectionFragment with the time-slot criteria. A
 * caller that passes a mode with the wrong owner or action type gets a ClassCastException.
 */
package app.obtavo.concierge

import app.booking.ui.BookingCreationFragment
import app.booking.ui.CreditsDialogClickListener
import app.booking.ui.FacilitySelectionFragment
import app.booking.ui.PresenterErrorAction
import bundles.BundleFactory
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.model.BookingCreditInfo
import com.jalletia.one.facility.model.RemainingBookingCredits
import com.jalletia.one.facility.model.TimeSlotCriteria
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.view.activity.ActivityCallback as DeferredAction
import com.jalletia.one.view.fragment.BaseFragment
import app.dialog.AlertDialogFragment
import app.cyneza.ui2.MainActivityNavigator
import app.cyneza.ui2.ValueMessage
import app.di.ColorRes as ColorResIds
import res.StringResIds

/**
 * Resource observer shared by [LoanItemsFragment] (mode 0, concierge list) and
 * [BookingCreationFragment] (any other mode, booking credit validation).
 */
class ResourceObserver(
    private val owner: BaseFragment,
    private val action: Any?,
    private val mode: Int
) : Function1<Any?, Unit> {
    /**
     * Generic arguments are erased at runtime, so the Resource casts check only the outer type; a
     * wrong payload type fails later, when its data is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (owner as LoanItemsFragment).onConciergeInfo(action as DeferredAction, value as Resource<List<ConciergeInfo>>)
            else -> {
                val fragment = owner as BookingCreationFragment
                // Outside mode 0 the action must be the TimeSlotCriteria that is forwarded to the
                // next screen.
                val criteria = action as TimeSlotCriteria
                val resource = value as Resource<Pair<BookingCreditInfo?, RemainingBookingCredits?>>
                // Sent before the status switch, so every emission is sent, including LOADING.
                fragment.eventDispatcher.send(ValueMessage(resource, 1))
                when (resource.status) {
                    Status.LOADING -> {
                        // The 3 pairs with hideLoading(3) in the SUCCESS and CONNECTION_FAILURE
                        // branches.
                        fragment.getMainActivity()?.showLoading(3)
                    }
                    Status.SUCCESS -> {
                        fragment.getMainActivity()?.hideLoading(3)
                        // Null data or a null half of the pair falls back to NOT_AVAILABLE. For
                        // example, Pair(info, null) keeps info and sets the remaining credits to
                        // NOT_AVAILABLE.
                        val creditInfo = resource.data?.first ?: BookingCreditInfo.NOT_AVAILABLE
                        val remainingCredits = resource.data?.second ?: RemainingBookingCredits.NOT_AVAILABLE
                        // Stored before branching, so both the dialog path and the navigation path
                        // see the new values on the fragment.
                        fragment.bookingCreditInfo = creditInfo
                        fragment.remainingBookingCredits = remainingCredits
                        if (!remainingCredits.available) {
                            // Shown on the fragment's child fragment manager under a fixed tag;
                            // CreditsDialogClickListener receives the remaining credits and the
                            // fragment.
                            AlertDialogFragment.newInstance(
                                fragment.getString(StringResIds.insufficient_credits_title),
                                fragment.getString(StringResIds.insufficient_credits_message),
                                fragment.getString(StringResIds.insufficient_credits_positive_button),
                                fragment.getString(StringResIds.insufficient_credits_negative_button),
                                0,
                                ColorResIds.text_regular,
                                CreditsDialogClickListener(remainingCredits, fragment),
                                332
                            ).show(fragment.childFragmentManager, "BookingCreationFragment.validateBookingCredits")
                        } else {
                            // Navigation happens only while the fragment is attached to a
                            // MainActivity. It replaces the current screen and passes criteria,
                            // recurrence type and monthly option as arguments.
                            fragment.getMainActivity()?.let { activity ->
                                val recurrenceType = fragment.recurrenceType
                                val monthlyOption = fragment.monthlyOption
                                val nextFragment = FacilitySelectionFragment()
                                nextFragment.arguments = BundleFactory.create(
                                    "ARG_CRITERIA" to criteria,
                                    "ARG_BOOKING_TYPE" to recurrenceType,
                                    "ARG_MONTHLY_OPTION" to monthlyOption
                                )
                                activity.replaceFragment(nextFragment)
                            }
                        }
                    }
                    Status.ERROR -> {
                        // The resource and fragment are wrapped in PresenterErrorAction for the
                        // activity's error handling.
                        fragment.getMainActivity()?.handleResourceError(resource, PresenterErrorAction(fragment, resource))
                    }
                    Status.CONNECTION_FAILURE -> {
                        // Hides the loading indicator before the navigator handles the connection
                        // failure.
                        fragment.getMainActivity()?.hideLoading(3)
                        fragment.getMainActivity()?.let { MainActivityNavigator.handleConnectionFailure(it) }
                    }
                }
            }
        }
    }
}
