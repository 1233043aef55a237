package app.ui3

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Default colours of the app's selection controls. */
object ControlDefaults {
    /** Checkbox colours whose checked box takes [checkedColor]. */
    @Composable
    fun checkboxColors(checkedColor: Color): CheckboxColors = CheckboxDefaults.colors(checkedColor = checkedColor)
}
