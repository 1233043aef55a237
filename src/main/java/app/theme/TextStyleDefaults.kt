package app.theme

import a3.m2_2
import f2.v0_2
import f2.w0_2

object TextStyleDefaults {
    /**
     * Arguments are positional; adding or removing one shifts every later argument's meaning.
     */
    val Default: v0_2 = w0_2.e(
        ColorPalette.Surface, m2_2.f, m2_2.f, m2_2.b, 0L, ColorPalette.OnSurface, m2_2.b, m2_2.f, m2_2.b,
        ColorPalette.Outline, m2_2.f, m2_2.f, m2_2.b, ColorPalette.Tertiary, m2_2.b, ColorPalette.Tertiary,
        m2_2.b, ColorPalette.Tertiary, m2_2.b, ColorPalette.Tertiary, 0L, 0L, ColorPalette.Primary, m2_2.f,
        0L, 0L, ColorPalette.Transparent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -282066928, 15
    )
    /**
     * Fallback is the same instance as Default, not a copy.
     */
    val Fallback: v0_2 = Default
}
