/*
 * Builds one ColorScheme through ColorSchemeKt.e from ColorPalette entries, fixed black and white,
 * and several 0L arguments. Fallback is the same object as Default, so the two can never differ.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt

object TextStyleDefaults {
    val Default: ColorScheme = ColorSchemeKt.e(
        ColorPalette.Surface, Color.White, Color.White, Color.Black, 0L, ColorPalette.OnSurface, Color.Black, Color.White, Color.Black,
        ColorPalette.Outline, Color.White, Color.White, Color.Black, ColorPalette.Tertiary, Color.Black, ColorPalette.Tertiary,
        Color.Black, ColorPalette.Tertiary, Color.Black, ColorPalette.Tertiary, 0L, 0L, ColorPalette.Primary, Color.White,
        0L, 0L, ColorPalette.Transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -282066928, 15
    )
    val Fallback: ColorScheme = Default
}
