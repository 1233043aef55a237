/*
 * Provides slot content for a sort control: a black-tinted, decorative sort icon, and an empty
 * lambda for slots that should draw nothing.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes

val sortLabel: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableRes.sort),
        contentDescription = null,
        tint = Color.Black
    )
}

val emptyContent: @Composable () -> Unit = { }
