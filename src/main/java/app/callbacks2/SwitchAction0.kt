/*
 * Wraps six no-argument actions selected by kind, and each one casts target to its own type. Each
 * action returns either Unit or a computed value. The value-returning kinds give a list's size, a
 * descriptive string for a feedback entity, or a log message naming a facility's floor-plan file
 * path.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import app.accountsetup.ObtaVoFragment
import app.booking.ui.FacilityDetailFragment
import app.signup.defaultTextFieldValue
import app.signup.validationErrors
import strings.StringLogFormatter
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity
import com.jalletia.one.view.activity.BaseActivity
import com.jalletia.one.view.activity.MainActivity

class SwitchAction0(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = target as MainActivity
            activity.matchesFragment(null)
            Unit
        }
        // Returns the size of any list passed as target, for example 3 for a three-item list.
        1 -> (target as List<*>).size
        2 -> {
            val state = target as MutableState<VisualTransformation>
            val errors = validationErrors
            // Switches between the hidden password and plain text
            state.value = if (state.value is PasswordVisualTransformation) VisualTransformation.None else defaultTextFieldValue
            Unit
        }
        // The entity is appended to the prefix through its toString.
        3 -> "toBelbeToFeedbackInfoDbEntity: object = " + (target as BelbeToFeedbackInfoDbEntity)
        4 -> {
            val fragment = target as ObtaVoFragment
            // Logs first, then updates the section visibility.
            fragment.logger.log(LazyOfficeLogMessage(1))
            fragment.updateSectionVisibility()
            Unit
        }
        else -> {
            // A null facility or floor-plan file gives concat a null path instead of throwing.
            val facilityTimeSlot = (target as FacilityDetailFragment).facilityTimeSlot
            val facility = facilityTimeSlot.facility
            val file = facility?.floorPlanFile
            StringLogFormatter.concat("showFloorPlan: Failed to open file: ", file?.fullPath)
        }
    }
}
