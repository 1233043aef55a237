package app.community.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/** One lazy row of a paged list: the item at [index] (null while its page loads) handed to [itemContent]. */
@Composable
internal fun <T : Any> PagedItemContent(items: LazyPagingItems<T>, itemContent: @Composable (T?) -> Unit, index: Int) {
    itemContent(items[index])
}
