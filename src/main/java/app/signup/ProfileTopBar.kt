/*
 * Draws a full-width top bar on the header background color, holding a single IconButton that
 * shows closeIcon and calls the given onClick. The class is private, so only code in this file can
 * create it.
 */
package app.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.AppColors
import profile.ui.ProfileSingletons.closeIcon
private class ProfileTopBar(
        private val onClick:
                () -> Unit
        ) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth()
                .background(AppColors.headerBackground, RectangleShape),
        ) { IconButton(onClick = onClick, content = closeIcon) }
    }
}
