/*
 * Shared stroke and spacing sizes, plus a composable factory that builds AppButtonColors from a
 * caller's container and content colors.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.AppColors

val StrokeWidth = 2f
val HorizontalSpacing = 16f
val VerticalSpacing = 8f

@Composable
fun colors(
    containerColor: Color = AppColors.surface,
    contentColor: Color = Color.Black,
): AppButtonColors {
    // Both disabled colors are the same neutral at 75% alpha, so a disabled fill and its content
    // share one tint.
    val disabledContainerColor = AppColors.neutral.copy(alpha = 0.75f)
    val disabledContentColor = AppColors.neutral.copy(alpha = 0.75f)
    return AppButtonColors(
        containerColor,
        contentColor,
        Color.Transparent,
        disabledContainerColor,
        disabledContentColor,
        Color.Transparent,
    )
}
