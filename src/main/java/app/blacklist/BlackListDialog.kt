package app.blacklist

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalletia.one.R
import com.jalletia.one.community.constants.BlackListType

/**
 * Tells the user that the chat or post is blocked (or waits for moderation); dismissing it calls
 * [onDismiss]. [message] is the message the screen was opened with; it is not shown.
 */
@Composable
fun BlackListDialog(show: Boolean, message: String?, type: BlackListType, onDismiss: () -> Unit) {
    if (!show) return
    val (title, text) = when (type) {
        BlackListType.BLOCK_CHAT -> R.string.blacklisted_header to R.string.blacklisted_chat_message
        BlackListType.BLOCK_POST -> R.string.blacklisted_header to R.string.blacklisted_post_message
        BlackListType.PENDING_MODERATION -> R.string.pending_moderation_header to R.string.pending_moderation_details
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) } },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(text)) },
    )
}

/** The dialog's content, shown: [BlackListDialog] with show set. */
@Composable
fun BlackListBody(type: BlackListType, message: String?, onDismiss: () -> Unit) {
    BlackListDialog(true, message, type, onDismiss)
}
