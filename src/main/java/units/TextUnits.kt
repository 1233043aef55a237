package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in sp, built from a plain number. */
object TextUnits {
    fun sp(value: Int): TextUnit = value.sp
}
