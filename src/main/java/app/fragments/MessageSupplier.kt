/*
 * Produces a value on demand, and kind decides what target is cast to. Kinds 0, 2 and 3 and the
 * default build log message strings. Kinds 1 and 4 act on a fragment and return Unit. A target of
 * the wrong type for its kind throws a cast exception when invoked.
 */
package app.fragments

import androidx.fragment.app.setFragmentResult
import app.dialogs.BookingCreditsFragment
import app.cyneza.ui2.DaySelectionFragment
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorFragment
import kotlinx.coroutines.flow.Flow
import strings.StringLogFormatter
import androidx.core.os.bundleOf

class MessageSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return StringLogFormatter.format("onResumeFromPoppedFragment: resumeMessage = ", target as String)
            // Clears the fragment's selected URI, so the result carries no message.
            1 -> {
                (target as CalnoLorFragment).setSelectedUri(null)
                return Unit
            }
            // Only the flow's string form is used; the flow is not collected.
            2 -> return "getPastCalnoLorList: flow = " + (target as Flow<*>)
            3 -> {
                val credits = (target as BookingCreditsFragment).credits
                return "onCreate: credits = " + credits
            }
            4 -> {
                val fragment = target as DaySelectionFragment
                // This case needs the view binding, so it must run while the fragment's view
                // exists.
                val binding = fragment.binding!!
                // Labels of the checked days in week order, or null when none is checked.
                val selectedDays =
                    mapOf(
                        fragment.daySunday to binding.checkBoxSunday.isChecked,
                        fragment.dayMonday to binding.checkBoxMonday.isChecked,
                        fragment.dayTuesday to binding.checkBoxTuesday.isChecked,
                        fragment.dayWednesday to binding.checkBoxWednesday.isChecked,
                        fragment.dayThursday to binding.checkBoxThursday.isChecked,
                        fragment.dayFriday to binding.checkBoxFriday.isChecked,
                        fragment.daySaturday to binding.checkBoxSaturday.isChecked,
                    )
                        .filterValues { it }
                        .keys
                        .toList()
                        .takeIf { list -> list.isNotEmpty() }
                fragment.logger.debug { "selectedDays = $selectedDays" }
                // Publishes the selection under the result key, where null means no day is
                // checked. It then navigates back only when the fragment is attached to a
                // MainActivity.
                fragment.setFragmentResult(
                    "DaySelectionFragment#SELECTION_RESULT",
                    bundleOf("DaySelectionFragment#KEY_SELECTION" to selectedDays),
                )
                (fragment.activity as? MainActivity)?.navigateBackTo(null)
                return Unit
            }
            else -> return StringLogFormatter.format("createTimeslot: Error checking for overlap.\n", (target as Resource<*>).message)
        }
    }
}
