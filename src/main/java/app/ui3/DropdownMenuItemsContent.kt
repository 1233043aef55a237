/*
 * Builds the column content for a dropdown menu. Each item becomes a DropdownMenuItem whose text
 * is an ItemContentLambda, passing the item's label, the item and its index to content. Its click
 * handler is a DismissAction holding onSelect, the item and the shared expanded state.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun DropdownMenuItemsContent(
    items: List<Any?>,
    onSelect: (Any?) -> Unit,
    content: @Composable (String, Any?, Int) -> Unit,
    labelOf: (Any?) -> String,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    items.forEachIndexed { index, item ->
        val label = ItemContentLambda(
            content,
            labelOf,
            item,
            index,
        )
        // Keyed on onSelect and item, so the action is rebuilt only when either changes; expanded
        // is not a key.
        val onClick = remember(onSelect, item) {
            DismissAction(
                onSelect,
                item,
                expanded,
            )
        }
        DropdownMenuItem(
            text = label,
            onClick = onClick,
        )
    }
}
