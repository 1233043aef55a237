package profile.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import res.StringResIds

/** The name card's edit button in the top bar. Calls [onClick] when tapped. */
class EditButton(private val onClick: () -> Unit) {

    /** Build and call in one step, e.g. EditButton(onEdit)(). */
    @Composable
    operator fun invoke() {
        TextButton(onClick = onClick) { Text(stringResource(StringResIds.edit), style = CaptionStyle) }
    }
}
