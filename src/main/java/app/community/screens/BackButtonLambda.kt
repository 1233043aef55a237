/*
 * Draws the left chevron drawable as an image in a row slot and ignores the RowScope receiver it
 * is given.
 */
package app.community.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes

/** Back chevron icon. */
object BackButtonLambda {
    /**
     * paddingValues is never read.
     */
    @Composable
    operator fun invoke(
        paddingValues: RowScope,
    ) {
        // The null content description gives this image no accessibility label.
        Image(
            painterResource(DrawableRes.ic_topbar_system_chevron_left),
            null,
        )
    }
}
