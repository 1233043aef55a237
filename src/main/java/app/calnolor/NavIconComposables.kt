package app.calnolor

import androidx.compose.runtime.Composable
import drawing.loadPainter
import androidx.compose.material3.Icon as AppIcon
import resources2.IconResources

object NavIconComposables {
    /**
     * Empty content, for a bar with no navigation icon.
     */
    val PlainContent: @Composable () -> Unit = {}
    val BackIconContent: @Composable () -> Unit = {
        AppIcon(loadPainter(IconResources.ic_topbar_system_chevron_left), null)
    }
}
