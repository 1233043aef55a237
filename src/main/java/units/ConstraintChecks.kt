package units

import androidx.compose.ui.unit.Constraints

/** Whether layout constraints leave a view no choice of size (so it is laid out to fill it). */
object ConstraintChecks {
    fun fillsWidth(constraints: Constraints): Boolean = constraints.hasFixedWidth

    fun fillsHeight(constraints: Constraints): Boolean = constraints.hasFixedHeight
}
