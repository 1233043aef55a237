package app.theme

import androidx.compose.ui.graphics.Color

object ColorAliases {
    val TextPrimary = ColorPalette.OnSurface
    val TextSecondary = Color.Gray
    val TextTertiary = Color.Black
    /**
     * TextDisabled equals TextSecondary; TextHint and ButtonDisabled both resolve to Color.Black.
     */
    val TextDisabled = TextSecondary
    val TextHint = TextTertiary
    val IconTint = Color(4290918970L)
    val IconDefault = Color.White
    val BorderColor = ColorPalette.Surface
    val BorderFocus = IconDefault
    val CardBackground = ColorPalette.Tertiary
    val ButtonBackground = ColorPalette.Highlight
    val ButtonDisabled = TextHint

    // The access screen header and the company card.
    val TitleText = TextPrimary
    val SubtitleText = TextSecondary
    val PrimaryContent = TextPrimary
    val AvatarBackground = CardBackground
    val AvatarContent = TextPrimary
    val AvatarBorder = BorderColor
}
