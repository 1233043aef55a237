package components

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's snackbar area: the snackbars of [hostState], placed by [modifier]. */
@Composable
fun AppSnackbarHost(modifier: Modifier, hostState: SnackbarHostState) {
    SnackbarHost(hostState, modifier)
}
