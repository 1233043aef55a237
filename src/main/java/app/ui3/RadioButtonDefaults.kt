package app.ui3

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppColors

/** The colours of the kit radio button (RadioButtonKt's RadioButton): its ring and its dot, enabled and disabled. */
@Immutable
class HostActivity(
    val borderColor: Color,
    val disabledBorderColor: Color,
    val selectedColor: Color,
    val unselectedColor: Color,
    val disabledSelectedColor: Color,
    val disabledUnselectedColor: Color,
)

/**
 * Defaults of the kit radio button, after the box checkbox's (AppBoxCheckbox): an outline ring, a black
 * dot, the disabled colour at 0.75/0.25 alpha; a 1dp ring of the checkbox's size and a dot inside it.
 */
object RadioButtonDefaults {
    val StrokeWidth: Dp = app.ui3.Spacing.borderWidth.dp
    val ContentPadding: Dp = CheckboxSpacing.spacing
    val Spacing: Dp = 12.dp

    fun colors(): HostActivity = HostActivity(
        borderColor = AppColors.outline,
        disabledBorderColor = AppColors.disabled.copy(alpha = 0.75f),
        selectedColor = Color.Black,
        unselectedColor = Color.Transparent,
        disabledSelectedColor = AppColors.disabled.copy(alpha = 0.75f),
        disabledUnselectedColor = AppColors.disabled.copy(alpha = 0.25f),
    )
}
