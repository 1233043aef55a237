package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The app's alert dialog. onButtonClick gets true for the confirm button and false for the
 * dismiss button; dismissing the dialog otherwise calls onDismissRequest, or onButtonClick(false)
 * when there is none. The dismiss button shows only with a dismissButtonText.
 */
@Composable
fun AppAlertDialog(
    onButtonClick: (Boolean) -> Unit,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    confirmButtonText: String,
    onDismissRequest: (() -> Unit)? = null,
    dismissButtonText: String? = null,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest ?: { onButtonClick(false) },
        confirmButton = { TextButton(onClick = { onButtonClick(true) }) { Text(confirmButtonText) } },
        dismissButton = dismissButtonText?.let { text ->
            { TextButton(onClick = { onButtonClick(false) }) { Text(text) } }
        },
        icon = icon,
        title = title,
        text = content,
    )
}
