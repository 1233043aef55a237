/*
 * Wraps closeIconLambda in an IconButton that calls onClose when tapped.
 */
package app.ui.screens

import androidx.compose.material3.IconButton
import app.ui.screens.EventListComposables.closeIconLambda
import androidx.compose.runtime.Composable

@Composable
fun ToolbarContent(onClose: () -> Unit) {
    IconButton(onClick = onClose, content = closeIconLambda)
}
