package app.community2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.community.model.PostDetails

/** A skeleton row's modifier: [modifier] narrowed to [widthFraction] of the width. */
fun SearchPadding(modifier: Modifier, widthFraction: Float): Modifier = modifier.fillMaxWidth(widthFraction)

/**
 * Mirrors the list's refresh state: loading while the first page loads, empty when it loaded no
 * post; a failed refresh goes to [onLoadError].
 */
fun PagingStateEffectKt(
    items: LazyPagingItems<PostDetails>,
    onLoadError: (Throwable) -> Unit,
    isLoading: MutableState<Boolean>,
    isEmpty: MutableState<Boolean>,
) {
    val refresh = items.loadState.refresh
    isLoading.value = refresh is LoadState.Loading
    isEmpty.value = refresh is LoadState.NotLoading && items.itemCount == 0
    if (refresh is LoadState.Error) onLoadError(refresh.error)
}
