package app.ui3

import androidx.compose.ui.graphics.Color

/**
 * The alert dialog's colour scheme (alongside AlertDialogShapes and AlertDialogTypography), provided
 * through ComponentDefaults.LocalCardStyle; its own default is named "default".
 */
data class ColorSchemeState(
    val name: String,
    val brand: Color,
    val ink: Color
)
