/*
 * Draws a drawable resource as an Icon wherever a composable lambda with no arguments is expected.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon

class IconResourceComposable(
    val resId: Int,
) : @Composable () -> Unit {

    /**
     * A tint of Color.Unspecified keeps the drawable's own colors instead of applying the content
     * color.
     */
    @Composable
    override fun invoke() {
        // Draws resId with no description and no tint.
        Icon(
            painter = painterResource(resId),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
