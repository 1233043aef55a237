/*
 * Shows the given text only while textState holds a non-empty string.
 */
package app.callbacks3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ConditionalTextContent(private val text: String, private val textState: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // An empty string in textState draws nothing at all.
        if (textState.value.isNotEmpty()) Text(text)
    }
}
