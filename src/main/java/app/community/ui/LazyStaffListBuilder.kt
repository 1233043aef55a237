/*
 * Fills a lazy list from paged data with one slot per item count, each keyed and typed through the
 * paging library. While the refresh load is in progress, it appends one extra item holding a
 * progress spinner.
 */
package app.community.ui

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.compose.foundation.lazy.LazyListScope

internal class LazyStaffListBuilder<T : Any>(
    private val lazyPagingItems: LazyPagingItems<T>,
    private val itemContent: @Composable (T?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val currentLazyPagingItems = lazyPagingItems
        scope.items(
            count = currentLazyPagingItems.itemCount,
            key = currentLazyPagingItems.itemKey(),
            contentType = currentLazyPagingItems.itemContentType(),
        ) { index ->
            PagedItemContent(currentLazyPagingItems, itemContent, index)
        }

        // Trailing progress item while the list is loading
        if (currentLazyPagingItems.loadState.refresh == LoadState.Loading) {
            // Only the refresh state is checked, so loading further pages by appending shows no
            // spinner here.
            scope.item {
                CircularProgressIndicator()
            }
        }
    }
}
