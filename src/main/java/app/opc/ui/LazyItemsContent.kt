/*
 * Adds count rows to a LazyListScope. Each row is an OpcListItem showing items[index], with
 * itemContent as its click handler. Keys come from ResourceEventHandler and content types from
 * NullFunction.
 */
package app.opc.ui

import app.signup.ResourceEventHandler
import app.pelsano.details.NullReturningFunction as NullFunction
import androidx.compose.foundation.lazy.LazyListScope

internal class LazyItemsContent(
    private val items: List<Any>,
    private val count: Int,
    private val itemContent: (Any) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // count must not be larger than items.size, because each index is read straight from
        // items.
        lazyList.items(
            key = ResourceEventHandler(items, 1) as (Int) -> Any,
            count = count,
            contentType = NullFunction(),
            itemContent = { index ->
                OpcListItem(item = items[index], onClick = itemContent)
            }
        )
    }
}
