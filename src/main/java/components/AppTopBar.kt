/*
 * Two overloads of one material3 TopAppBar: a back arrow that calls onBack, then the caller's
 * title and actions. The first has no modifier or scroll behaviour, and its actions default to
 * empty. The second passes both on, so the bar can react as content scrolls.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's top bar: a back button, the title and optional actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    onBack: () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Material3 marks TopAppBar experimental, hence the opt-in above.
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The AutoMirrored arrow flips in right-to-left layouts; a null contentDescription
                // leaves the button without a spoken label.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = actions,
    )
}

/** The same bar with a modifier and a scroll behaviour (the chat screen). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior?,
    onBack: () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // A null scrollBehavior leaves the bar fixed, as in the first overload.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = actions,
        scrollBehavior = scrollBehavior,
    )
}
