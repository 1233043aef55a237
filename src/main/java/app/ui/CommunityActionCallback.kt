/*
 * Holds a no-argument callback whose work depends on kind. Kind 0 casts receiver to
 * CommunityFragment and argument to AccountInfo, then observes that account's profile. Any other
 * kind treats receiver as BookingDetailsFragment and argument as a Resource, hides loading and
 * shows an OK-only alert with the error message. Receiver and argument must match the kind, or the
 * casts throw ClassCastException.
 */
package app.ui

import app.booking.ui.BookingDetailsFragment
import app.dialog.AlertDialogFragment
import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.view.fragment.BaseFragment

class CommunityActionCallback(
    private val receiver: BaseFragment,
    private val argument: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as CommunityFragment).observeUserProfile(
                (argument as AccountInfo).id,
            )
            else -> {
                val fragment = receiver as BookingDetailsFragment
                val resource = argument as Resource<*>
                fragment.mainActivity?.hideLoading()
                // Uses the resource's own message when it has one; otherwise it formats the
                // connection-failure string with errorCode, or -1 when errorCode is null.
                val msg =
                    resource.message
                        ?: fragment.getString(
                            StringResIds.error_connection_failure2,
                            resource.errorCode ?: -1,
                        )
                val dialog =
                    AlertDialogFragment.AlertDialogFactory.createWithListener(
                        title = null,
                        message = msg,
                        positiveButtonText = fragment.getString(StringResIds.ok),
                        negativeButtonText = null,
                        0,
                        0,
                        null,
                    )
                // The dialog is attached to the fragment's child fragment manager, so it is tied
                // to that fragment rather than to the activity.
                dialog.show(fragment.childFragmentManager, "BookingListFragment.checkIn")
            }
        }
    }
}
