/*
 * Holds the filled and empty star tints, with app palette defaults.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import app.compose.AppColors

data class StarColors(
    val filledColor: Color = AppColors.accent,
    val emptyColor: Color = AppColors.error
)
