/*
 * Supplies the content of ImagePicker's circular remove button: a 22 dp remove icon.
 */
package app.community2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.DrawableRes
import androidx.compose.ui.res.painterResource

internal object ImagePickerComposables {
    /**
     * Typed as a RowScope extension to fit the card's content slot; the icon has no content
     * description.
     */
    val removeButtonContent: @Composable (RowScope.() -> Unit) = {
        Image(
            painterResource(DrawableRes.ic_system_remove),
            null,
            Modifier.width(22.dp).height(22.dp)
        )
    }
}
