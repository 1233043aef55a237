/*
 * Builds, for a paging list, the content lambda of a lazy item that draws only while the append
 * load state is Loading and draws nothing otherwise. The lambda reads pagingItems.loadState each
 * time it composes, so it follows paging from Loading to NotLoading or Error.
 */
package app.community2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui3.UpdateEventRequestEvent
import app.imagedata.Dimens
import com.jalletia.one.community.model.PostDetails

/**
 * Lazy list item content that renders a loading skeleton while the next page is appended.
 */
fun AppendLoadingItem(pagingItems: LazyPagingItems<PostDetails>): @Composable LazyItemScope.() -> Unit =
    {
        if (pagingItems.loadState.append is LoadState.Loading) {
            // The 6 dp spacer above and the 10 dp spacer below match each row of the initial-load
            // block in PagedPostList, so the appended row lines up with those rows.
            Spacer(Modifier.height(6.dp))
            UpdateEventRequestEvent(
                modifier = SearchPadding(
                    Modifier.height(Dimens.DEFAULT_SIZE).fillMaxWidth(1f),
                    0.75f
                ),
                verticalPadding = 6.dp,
                null
            )
            Spacer(Modifier.height(10.dp))
        }
    }
