/*
 * Adds property aliases to the two form bindings so form code can reach views by its own names;
 * each getter returns an existing binding view, and several aliases share one view.
 */
package elrerel

import ui.binding.ElreRelFormBinding
import ui.binding.SearchBinding
import android.widget.TextView

/** The views of the two extension request forms, under the names their watchers and pickers use. */
val ElreRelFormBinding.nameInput get() = itemContainer
val ElreRelFormBinding.titleInput get() = textInputEditUnit
/**
 * ownerInput, dateText and codeField all return textInputEditStartDate, so changes made through
 * any of them affect the same field.
 */
val ElreRelFormBinding.ownerInput get() = textInputEditStartDate
val ElreRelFormBinding.dateText get() = textInputEditStartDate
val ElreRelFormBinding.nameField get() = textInputEditUnit
val ElreRelFormBinding.codeField get() = textInputEditStartDate
val ElreRelFormBinding.noteField get() = textInputEditEndDate

val SearchBinding.keyword get() = unitEdit
val SearchBinding.unitInput get() = endTimeEdit
val SearchBinding.unitInputLayout get() = unitLayout
val SearchBinding.locationInput get() = startDateEdit
val SearchBinding.ownerInput get() = startTimeEdit
val SearchBinding.ahuText: TextView get() = ahuEdit
val ElreRelFormBinding.ahuText get() = textInputEditAhu
val ElreRelFormBinding.timeSlotText get() = textInputEditExtensionTime
