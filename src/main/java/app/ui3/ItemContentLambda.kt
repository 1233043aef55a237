/*
 * Defers the call so content gets the item's label, the item and its index.
 */
package app.ui3

import androidx.compose.runtime.Composable

fun ItemContentLambda(
    content: @Composable (String, Any?, Int) -> Unit,
    labelOf: (Any?) -> String,
    item: Any?,
    index: Int,
): @Composable () -> Unit = {
    content(labelOf(item), item, index)
}
