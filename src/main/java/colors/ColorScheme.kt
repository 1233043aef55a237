package colors

import app.theme.ColorAliases

/** Colours of the community tab row: the tabs not selected. */
object ColorScheme {
    val InactiveTabText = ColorAliases.TextSecondary
    val ArrowTint = ColorAliases.TextSecondary
}
