/*
 * Shows a top app bar for previewing a URI: a close button calls onDismiss. The action slot hands
 * the URI and the shared show and zoom states to PreviewActionsContent.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import app.calnolor.ComposableSingletons2 as UriPreviewComposables

@OptIn(ExperimentalMaterial3Api::class)
class UriPreviewContent(
    private val onDismiss: () -> Unit,
    private val uri: Uri,
    private val showState: MutableState<Boolean>,
    private val zoomState: MutableLongState,
) {
    @Composable
    operator fun invoke() {
        val navIcon: @Composable () -> Unit = { CloseButtonContent(onDismiss)() }
        // actions runs in RowScope, passed on as this so the action content lays out in the bar's
        // row.
        TopAppBar(
            title = UriPreviewComposables.renewCalnoLorTitle,
            navigationIcon = navIcon,
            actions = { PreviewActionsContent(uri, showState, zoomState)(this) },
        )
    }
}
