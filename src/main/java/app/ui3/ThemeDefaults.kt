/*
 * Provides default paddings and composable accessors that build button colours from the Material
 * colour scheme, the current card style local and app colours.
 */
package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import app.compose.AppColors

val defaultPadding: PaddingValues = PaddingValues(horizontal = 16.dp)

/**
 * Builds an AlertDialogButtons from the theme's surface and onSurface colours, read again on each
 * call.
 */
@Composable
fun rememberSafeAreaInsets(): AlertDialogButtons {
    val spec = MaterialTheme.colorScheme
    return AlertDialogButtons(spec.surface, spec.onSurface)
}

@Composable
fun rememberCardColors(): ButtonColors =
    ButtonDefaults.buttonColors(
        ComponentDefaults.LocalCardStyle.current.brand,
        ComponentDefaults.LocalCardStyle.current.ink
    )

@Composable
fun rememberTextButtonColors(): ButtonColors =
    ButtonDefaults.textButtonColors(contentColor = ComponentDefaults.LocalCardStyle.current.brand)

@Composable
fun rememberTextFieldColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(AppColors.outline)

/**
 * Compact mode narrows only the end padding: false gives start 16, top 24, end 16 and bottom 16,
 * and true changes end to 8.
 */
fun paddingFor(isCompact: Boolean): PaddingValues {
    val horizontal = 16.dp
    val end = when {
        isCompact -> 8.dp
        else -> horizontal
    }
    return PaddingValues(horizontal, 24.dp, end, horizontal)
}
