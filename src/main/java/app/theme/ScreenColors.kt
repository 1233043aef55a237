package app.theme

import androidx.compose.ui.graphics.Color
import app.compose.AppColors

/** The screens' background colour. */
val ScreenBackground: Color = AppColors.background

/** Secondary lines (a perk's subtitle) and the background of bottom sheets. */
val SubtitleColor: Color = AppColors.textSecondary

val SheetBackground: Color = AppColors.sheetBackground

/** Colours under the names the text field defaults read. */
object Palette {
    val neutral: Color = ColorPalette.Neutral
}
