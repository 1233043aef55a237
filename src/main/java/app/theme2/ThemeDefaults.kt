package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.DefaultColorSpec
import app.theme.FallbackColorSpec
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * Central place to hold defaults that the theme system can use.
 */
object ThemeDefaults {
    /**
     * Default theme provider, using the app color specs and [AppTypographyStyles].
     */
    val defaultProvider: ThemeProvider = object : ThemeProvider {
        @Composable
        override fun getColors(isDarkTheme: Boolean): ColorScheme {
            // Dark mode maps to FallbackColorSpec, light mode to DefaultColorSpec.
            return if (isDarkTheme) FallbackColorSpec else DefaultColorSpec
        }

        override fun getTypography(): Typography {
            // Returns the same instance on every call, since appTypography is built only once.
            return AppTypographyStyles.appTypography
        }
    }

    /**
     * CompositionLocal to provide a ThemeProvider through the composition tree.
     */
    val localTheme: ProvidableCompositionLocal<ThemeProvider> =
        staticCompositionLocalOf { defaultProvider }
}
