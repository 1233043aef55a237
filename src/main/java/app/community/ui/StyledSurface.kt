/*
 * Hosts the snackbars queued on the given SnackbarHostState and draws each one as a ResultContent.
 * The background color becomes the container, the content color becomes the text and icon tint,
 * and the click callback becomes the refresh action.
 */
package app.community.ui

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Snackbar host that shows each snackbar as [ResultContent].
 */
class StyledSurface(
    private val style: SnackbarHostState,
    private val background: Color,
    private val contentColor: Color,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SnackbarHost(
            hostState = style,
            snackbar = { data -> ResultContent(background, contentColor, onClick).invoke(data) },
        )
    }
}
