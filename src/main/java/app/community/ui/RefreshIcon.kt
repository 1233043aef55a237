/*
 * Paints the refresh_24 drawable as a Material icon recolored with the given tint. Its content
 * description is null, so the icon is treated as decorative.
 */
package app.community.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.jalletia.one.R

/**
 * Refresh icon drawn with the given tint.
 */
class RefreshIcon(
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.refresh_24),
            contentDescription = null,
            tint = tint,
        )
    }
}
