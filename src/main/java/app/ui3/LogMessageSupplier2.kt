/*
 * Supplies a value chosen by kind from the one target. Kind 0 returns a WebContentState's
 * webContent. Kinds 1 to 4 build log text from a VCard's organization, a Resource's message, an
 * add-on's name and id, or a UserProfile. Any other kind, negatives included, reads a
 * BookingCancellationFragment's recurrenceType. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.ui3

import app.booking.ui.HiltFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.domain.OpcItemAddOn
import com.jalletia.one.profile.model.UserProfile
import ezvcard.VCard

class LogMessageSupplier2(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 ->
                (target as WebContentState).webContent
            1 -> {
                "buildLocalUserProfileVCardData: organization = " + (target as VCard).organization
            }
            2 -> {
                "Error: " + (target as Resource<Any>).message
            }
            3 -> {
                // For example, name Soup with id 7 gives "MenuItemContent: selected = Soup (7)".
                val addOn = target as OpcItemAddOn
                "MenuItemContent: selected = " +
                        addOn.name + " (" + addOn.id + ")"
            }
            4 -> {
                "setupShortcuts: profile = " + (target as UserProfile)
            }
            else -> {
                "onCreate: bookingType = " +
                        (target as app.booking.ui.BookingCancellationFragment).recurrenceType
            }
        }
    }
}
