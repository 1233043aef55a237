package theme

import androidx.compose.ui.graphics.Color
import app.compose.AppColors

/** The brand colours: the access header's backdrop and the time slot chips. */
object BrandColors {
    val primary: Color = AppColors.primary
    val inactive: Color = AppColors.inactive
    val Surface: Color = AppColors.background
    val HabitFabBg: Color = AppColors.primary
}
