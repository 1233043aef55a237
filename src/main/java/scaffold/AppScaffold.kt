/*
 * Wraps the material3 Scaffold so that app screens sit on the theme's background colour. The
 * modifier and every slot pass through unchanged. Unused slots default to empty composables, and
 * content receives the Scaffold's inner padding.
 */
package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's screen frame: a material3 Scaffold on the theme's background colour. */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The default container colour is read from MaterialTheme at each call, so it follows the
    // current theme unless a caller passes a colour.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        containerColor = containerColor,
        content = content,
    )
}
