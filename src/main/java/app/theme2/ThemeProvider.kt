package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme as ColorSpec
import androidx.compose.material3.Typography as ThemeTypography

/**
 * Interface for theme providers that supply colors and typography.
 */
interface ThemeProvider {
    /**
     * Get the color specification for the given dark theme state.
     */
    @Composable
    fun getColors(isDarkTheme: Boolean): ColorSpec

    /**
     * Get the typography specification for this theme.
     */
    fun getTypography(): ThemeTypography
}
