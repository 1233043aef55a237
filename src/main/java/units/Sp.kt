package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A text size in sp, for the screens that import it from here. */
val Int.sp: TextUnit get() = TextUnit(this.toFloat(), TextUnitType.Sp)
