/*
 * Serves two screens, chosen by the kind given at construction. Kind 0 validates a phone-number
 * string typed into ProfileEditFragment. Any other kind handles a booking-details resource for
 * BookingCancellationFragment. The target is cast to the fragment type each kind expects, so a
 * mismatched pair fails with a ClassCastException on the first call. The return type is Any so the
 * validation branch can hand back its Boolean while the resource branch returns Unit.
 */
package app.inject

import android.util.Patterns
import app.booking.ui.BookingCancellationFragment
import app.booking.ui.NavigateOnConfirm
import app.booking.ui.SubmitErrorAction
import app.dialog.AlertDialogFragment
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.facility.constants.ApprovalStatus
import com.jalletia.one.facility.model.BookingDetailsResponse
import com.jalletia.one.view.fragment.BaseFragment

class BookingResourceCallback(private val target: BaseFragment, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        return when (kind) {
            0 -> {
                val f = target as ProfileEditFragment
                val text = input as String
                // Empty or blank text counts as valid, so the mobile number stays optional: "" and
                // "  " pass, while "abc" fails the PHONE pattern.
                val isValid = android.util.Patterns.PHONE.matcher(text).matches() || text.isNullOrBlank()
                // The verdict is stored on the field's tag before updateSaveState runs, so the
                // save state is recomputed after the tag changes.
                f.binding!!.textInputEditMobileNumber.tag = isValid
                f.updateSaveState()
                isValid
            }
            else -> {
                val f = target as BookingCancellationFragment
                val resource = input as Resource<*>
                when (resource.status) {
                    Status.LOADING -> f.mainActivity?.showLoading()
                    Status.ERROR -> f.mainActivity?.handleResourceError(resource, SubmitErrorAction(f, resource))
                    Status.SUCCESS -> {
                        f.mainActivity?.hideLoading()
                        val response = resource.data as BookingDetailsResponse?
                        if (response?.getApprovalStatus() == ApprovalStatus.CANCELLED) {
                            val listener = NavigateOnConfirm(f)
                            // The dialog's positive button goes to NavigateOnConfirm, and the tag
                            // passed to show names this dialog in the child fragment manager.
                            AlertDialogFragment.AlertDialogFactory.createWithListener(
                                f.getString(StringResIds.bookings_cancelled_title),
                                f.getString(StringResIds.bookings_cancelled_message),
                                f.getString(StringResIds.bookings_cancelled_positive_button),
                                null, 0, 0, listener
                            ).show(f.childFragmentManager, "BookingCancellationFragment.checkMainBooking")
                        } else {
                            f.mainActivity?.popBackStack(null)
                        }
                    }
                    Status.CONNECTION_FAILURE -> {
                        f.mainActivity?.hideLoading()
                        f.mainActivity?.let { MainActivityNavigator.navigate(it) }
                    }
                }
                // The resource branch has no result of its own, so Unit is returned to satisfy the
                // Any return type.
                Unit
            }
        }
    }
}
