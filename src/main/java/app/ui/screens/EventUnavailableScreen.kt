/*
 * Shows a full-screen centred message that the event can no longer be opened, under a toolbar. The
 * system back action calls onBack and the toolbar calls onClose, so the caller can handle the two
 * exits differently.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import res.StringResIds

/**
 * Shown when an event opened from a notification or a link is no longer available.
 */
@Composable
fun EventUnavailableScreen(
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // While this screen is composed, system back goes only to onBack.
    BackHandler(onBack = onBack)
    Column(modifier = modifier.fillMaxSize()) {
        ToolbarContent(onClose)
        // The message is centred in the space below the toolbar.
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(StringResIds.the_event_youre_trying_to_access_is_no_longer_available),
                textAlign = TextAlign.Center,
            )
        }
    }
}
