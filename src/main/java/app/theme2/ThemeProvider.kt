package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

/**
 * Interface for theme providers that supply colors and typography.
 */
interface ThemeProvider {
    /**
     * Get the color specification for the given dark theme state.
     */
    @Composable
    fun getColors(isDarkTheme: Boolean): ColorScheme

    /**
     * Get the typography specification for this theme.
     */
    fun getTypography(): Typography
}
