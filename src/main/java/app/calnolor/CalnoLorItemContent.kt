/*
 * Hands the paging item at a given index to the supplied composable, so it can serve as a lazy
 * list item slot.
 */
package app.calnolor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class CalnoLorItemContent(
    val lazyItems: LazyPagingItems<CalnoLorInfo2>,
    val itemContent: @Composable (CalnoLorInfo2) -> Unit
) {
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        // Indexing paging items yields a nullable value; a null item here throws instead of
        // rendering.
        itemContent(lazyItems[index]!!)
    }
}
