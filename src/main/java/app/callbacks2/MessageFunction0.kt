/*
 * Picks one of six actions on a single target by kind. Kind 1 calls the target as a dialog click
 * handler. Every other kind builds a diagnostic String from a property of the target or from a
 * string resource.
 */
package app.callbacks2

import app.ble.ui.StringRes
import app.callbacks3.MarketplaceFragment
import com.jalletia.mobileaccess.MobileAccessActivationFragment
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.compose.components.AlertDialogAction
import com.jalletia.one.event.db.EventInvitationDetailsRemotePageEntity

class MessageFunction0(
    private val target: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> "fragmentResultListener: days = " + (target as EventEditorFragment).daysOfWeek
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (AlertDialogAction) -> Unit
                // A fixed constant is passed, so this wrapper can only ever report the tertiary
                // action. Unit is returned rather than anything the handler produces.
                onClick.invoke(AlertDialogAction.TERTIARY_ACTION_CLICKED)
                Unit
            }
            2 -> {
                // Fragment.getString resolves through the fragment's context, so this branch
                // throws if the fragment is not attached.
                val errorMessage = (target as MobileAccessActivationFragment)
                    .getString(StringRes.mobile_endpoint_not_setup)
                ">>>>HID Seos end point setup don't complete. showing error $errorMessage"
            }
            3 -> "EventTimeslotDetailsScreen: timeslot = " + (target as EventTimeslotInfo)
            4 -> {
                val pictureCacheDir = (target as MarketplaceFragment).pictureCacheDir
                val msg = "onDestroy: Unable to delete $pictureCacheDir"
                msg
            }
            else -> "getCurrentPage: page = " + (target as EventInvitationDetailsRemotePageEntity)
        }
    }
}
