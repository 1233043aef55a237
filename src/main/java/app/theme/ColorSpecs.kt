package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import app.compose.AppTheme

/** The colour schemes of app.theme2's default theme provider: light, and the dark-mode fallback. */
val DefaultColorSpec: ColorScheme = AppTheme.defaultStyle

val FallbackColorSpec: ColorScheme = darkColorScheme()
