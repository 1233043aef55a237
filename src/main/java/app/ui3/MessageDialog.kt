package app.ui3

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A message with its title; OK, like a tap outside, calls onDismissRequest. */
@Composable
fun MessageDialog(onDismissRequest: () -> Unit, title: @Composable () -> Unit, content: @Composable () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onDismissRequest) { Text(stringResource(android.R.string.ok)) } },
        title = title,
        text = content,
    )
}
