/*
 * Holds the composable lambdas used by the PDF top bar, an 18 dp chevron for navigation and a
 * share image. The share lambda has a RowScope receiver so it can serve as a card's content.
 * Neither image has a content description.
 */
package app.pdf.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import resources2.IconResources

object PdfTopBarIcons {

    val backIconButton: @Composable () -> Unit = {
        Icon(
            painter = IconResources.from(R.drawable.ic_topbar_system_chevron_left),
            contentDescription = null,
            modifier = Modifier.size(
                18.dp,
            ),
        )
    }

    val shareIconButton: @Composable RowScope.() -> Unit = {
        Image(
            painter = IconResources.from(R.drawable.ic_topbar_system_share),
            contentDescription = null,
        )
    }
}
