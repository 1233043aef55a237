/*
 * Shows a single-choice picker: a card labelled with the current selection that opens a dropdown
 * of every item. The remembered expanded flag is shared state; clicking the card sets it, and both
 * dismissing and choosing clear it, the latter after onSelect runs. The card uses label, which
 * accepts null when nothing is selected, while each row formats its item with labelFactory and
 * hands that text, the item and its index to stringContent.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import rx.EventChannel
import rx.LazyFactory

@JvmField
val defaultPicker: EventChannel = LazyFactory.create {}

@Composable
fun <T> ItemPicker(
    items: List<T>,
    selected: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: (T?) -> String,
    labelFactory: (T) -> String,
    stringContent: @Composable (String, T, Int) -> Unit,
) {
    // Runs on every composition of this function, not only when the selection changes.
    defaultPicker.post { "ItemPicker: selected = $selected" }
    // Starts collapsed and survives recomposition, but not removal from the composition.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        ClickableCard(
            onClick = { expanded.value = true },
            enabled = enabled,
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(text = label(selected))
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { stringContent(labelFactory(item), item, index) },
                    onClick = {
                        onSelect(item)
                        expanded.value = false
                    },
                )
            }
        }
    }
}
