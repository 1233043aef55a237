/*
 * Builds the app theme: a light Material 3 colour scheme from AppColors and a composable wrapper.
 * The wrapper exposes three extra style values through composition locals, passes them to
 * contentCache, and then renders the content inside MaterialTheme.
 */
package app.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.ui3.AlertDialogShapes
import app.ui3.AlertDialogTypography
import app.ui3.ColorSchemeState
import app.ui3.ComponentDefaults
import rx.LazyFactory

object AppTheme {
    /**
     * Shared by every ThemeContent call; it is built from an empty lambda and then receives the
     * provided styles on each composition.
     */
    val contentCache = LazyFactory.create { }

    /**
     * Colours not passed here keep the lightColorScheme defaults; primary and tertiary share one
     * colour, and surface, surfaceVariant and surfaceTint all use the background colour.
     */
    val defaultStyle = lightColorScheme(
        primary = AppColors.primary,
        onPrimary = Color.White,
        primaryContainer = Color.White,
        onPrimaryContainer = Color.Black,
        secondary = AppColors.secondary,
        onSecondary = Color.Black,
        secondaryContainer = Color.White,
        onSecondaryContainer = Color.Black,
        tertiary = AppColors.primary,
        onTertiary = Color.White,
        tertiaryContainer = Color.White,
        onTertiaryContainer = Color.Black,
        background = AppColors.background,
        onBackground = Color.Black,
        surface = AppColors.background,
        onSurface = Color.Black,
        surfaceVariant = AppColors.background,
        onSurfaceVariant = Color.Black,
        surfaceTint = AppColors.background,
        error = AppColors.error,
        onError = Color.White,
    )

    /**
     * The three parameters without defaults are provided under locals named differently:
     * colorSchemeState as LocalCardStyle, alertShapes as LocalSectionStyle and alertTypography as
     * LocalAppColors.
     */
    @Composable
    @JvmStatic
    fun ThemeContent(
        style: ColorScheme = defaultStyle,
        colorSchemeState: ColorSchemeState,
        shapes: Shapes = MaterialTheme.shapes,
        alertShapes: AlertDialogShapes,
        typography: Typography = AppTypography.typography,
        alertTypography: AlertDialogTypography,
        content: @Composable () -> Unit
    ) {
        CompositionLocalProvider(
            ComponentDefaults.LocalCardStyle provides colorSchemeState,
            ComponentDefaults.LocalSectionStyle provides alertShapes,
            ComponentDefaults.LocalAppColors provides alertTypography
        ) {
            // Hand the values now provided to the shared contentCache.
            val cardStyle = ComponentDefaults.LocalCardStyle.current
            // This block runs again on every recomposition, so register is called again each time
            // with the current value.
            contentCache.register { cardStyle }
            val sectionStyle = ComponentDefaults.LocalSectionStyle.current
            contentCache.register { sectionStyle }
            val appColors = ComponentDefaults.LocalAppColors.current
            contentCache.register { appColors }
            // Positional arguments follow MaterialTheme's order of colorScheme, shapes,
            // typography, content, so reordering the parameters here would pass them to the wrong
            // slots.
            MaterialTheme(style, shapes, typography, content)
        }
    }
}
