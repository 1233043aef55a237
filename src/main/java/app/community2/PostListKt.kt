/*
 * Renders PostDetails lists in two forms: a paged LazyColumn driven by LazyPagingItems, and a
 * plain Column over a ready List. Both show five repeated placeholder rows while loading, PostCard
 * rows once data exists, and a separate empty view otherwise. In the paged form, the loading and
 * empty flags live in remembered state that is handed to PagingStateEffectKt inside a
 * LaunchedEffect keyed on the load state. In the plain form the caller supplies isLoading
 * directly. The JvmName annotation fixes the generated JVM class name as PostListKt.
 */
@file:JvmName("PostListKt")

package app.community2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.ui3.UpdateEventRequestEvent
import app.imagedata.Dimens
import app.di.DrawableRes
import app.community.postsheet.EmptyPostsComposables.emptyPostsContent
import app.community3.EmptyState
import com.jalletia.one.community.model.PostDetails

/**
 * Paginated list — uses LazyPagingItems
 */
@Composable
fun PagedPostList(
    currentUserId: Long,
    currencyCode: String,
    currencySymbol: String,
    items: LazyPagingItems<PostDetails>,
    onLoadError: (Throwable) -> Unit,
    onItemClick: (PostDetails) -> Unit
) {
    // Both flags are remembered so they survive recomposition. isLoading starts true, so the first
    // frame shows placeholders before any load state has been handled, and isEmpty starts false.
    val isEmpty = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }

    // update loading/empty states while observing the paging load state
    LaunchedEffect(items.loadState) {
        // Keying on items.loadState restarts this effect, cancelling the previous run, whenever
        // the load state changes. The flags are passed as MutableState objects rather than values,
        // so the callee can change them and trigger recomposition here.
        PagingStateEffectKt(items, onLoadError, isLoading, isEmpty)
    }

    if (isLoading.value) {
        // show a placeholder skeleton while initial load runs
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // small skeletons
            repeat(5) {
                // Exactly five placeholder rows are drawn, whatever the screen height or the
                // expected item count.
                Spacer(modifier = Modifier.height(6.dp))
                UpdateEventRequestEvent(
                    modifier = SearchPadding(
                        Modifier.height(Dimens.DEFAULT_SIZE).fillMaxWidth(1f),
                        0.75f
                    ),
                    verticalPadding = 6.dp,
                    null
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    } else {
        if (!isEmpty.value) {
            // The painter is resolved once per composition and shared by every PostCard instead of
            // being looked up for each row.
            val placeholder = painterResource(DrawableRes.image_placeholder_small)
            // The single append item is added after all post rows, so it appears below the last
            // loaded post.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(items.itemCount) { index ->
                    val post = items[index] ?: return@items
                    PostCard(
                        currentUserId,
                        currencyCode,
                        currencySymbol,
                        post,
                        placeholder,
                        onItemClick
                    )
                }
                // skeleton shown while the next page loads
                item(content = AppendLoadingItem(items))
            }
        } else {
            EmptyState()
        }
    }
}

/**
 * Simple (non-paged) list used when data is supplied as a List<PostDetails>.
 */
@Composable
fun PostListContent(
    currentUserId: Long,
    currencyCode: String,
    currencySymbol: String,
    isLoading: Boolean,
    items: List<PostDetails>,
    onItemClick: (PostDetails) -> Unit
) {
    // Placeholders appear only while loading with no items. If isLoading is true but items already
    // holds entries, the existing posts stay visible instead.
    if (isLoading && items.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            repeat(5) {
                Spacer(modifier = Modifier.height(6.dp))
                UpdateEventRequestEvent(
                    modifier = SearchPadding(
                        Modifier.height(Dimens.DEFAULT_SIZE).fillMaxWidth(1f),
                        0.75f
                    ),
                    verticalPadding = 6.dp,
                    null
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    } else {
        if (items.isNotEmpty()) {
            val placeholder = painterResource(DrawableRes.image_placeholder_small)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the paged form, Column is not lazy, so every post is composed at once.
                items.forEach {
                    Spacer(modifier = Modifier.height(6.dp))
                    PostCard(
                        currentUserId,
                        currencyCode,
                        currencySymbol,
                        it,
                        placeholder,
                        onItemClick
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                // A 64 dp trailing spacer leaves extra room below the last post.
                Spacer(modifier = Modifier.height(64.dp))
            }
        } else {
            // Reached only when items is empty and isLoading is false.
            emptyPostsContent()
        }
    }
}
