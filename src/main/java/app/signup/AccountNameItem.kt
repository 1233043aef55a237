/*
 * Shows the full-name supporting message from the shared ErrorStates as a full-width line of
 * error-colored text, using the supportingText style from the given TextFieldTextStyles.
 */
package app.signup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.TextFieldTextStyles

internal class AccountNameItem(
    private val scope: TextFieldTextStyles,
    private val uiState: MutableState<ErrorStates>,
) {
    @Composable
    operator fun invoke() {
        // A null message becomes an empty string, so the Text is still drawn and keeps its 8dp top
        // padding.
        val text = uiState.value.fullNameSupportingText ?: ""
        val color = MaterialTheme.colorScheme.error
        val style = scope.supportingText
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            color = color,
            style = style
        )
    }
}
