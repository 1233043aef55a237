package app.theme

import a3.m2_2
import a3.o2_2

object ColorAliases {
    val TextPrimary = ColorPalette.OnSurface
    val TextSecondary = m2_2.j
    val TextTertiary = m2_2.b
    /**
     * TextDisabled equals TextSecondary; TextHint and ButtonDisabled both resolve to m2_2.b.
     */
    val TextDisabled = TextSecondary
    val TextHint = TextTertiary
    val IconTint = o2_2.c(4290918970L)
    val IconDefault = m2_2.f
    val BorderColor = ColorPalette.Surface
    val BorderFocus = IconDefault
    val CardBackground = ColorPalette.Tertiary
    val ButtonBackground = ColorPalette.Highlight
    val ButtonDisabled = TextHint
}
