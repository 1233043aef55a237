package app.community.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.calnolor.ActionButtonContent

/**
 * Top app bar showing the user list title and a navigation icon.
 */
class ToolbarScaffold(
    private val onDismiss: () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The title is the shared lambda from SearchComposables; the navigation icon gets
        // onDismiss through ActionButtonContent.
        TopAppBar(
            title = SearchComposables.userListTitleContent,
            navigationIcon = { ActionButtonContent(onDismiss) },
        )
    }
}
