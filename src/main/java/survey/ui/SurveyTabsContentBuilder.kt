/*
 * Builds the LazyColumn content for one tab's paged survey list. Tab 0 opens with a sticky sorting
 * header and other tabs open with an 8 dp spacer. Each paged item is then emitted with Paging's
 * key and content-type functions through PagingItemContentLambda, followed by bottom spacing that
 * grows while the next page is loading.
 */
package survey.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting

class SurveyTabsContentBuilder(
    private val flag: Int,
    private val pagedItems: LazyPagingItems<SurveyUi>,
    private val sortingOptions: List<Pair<SurveySorting, String>>,
    private val selectedSortingOption: Pair<SurveySorting, String>,
    private val onSortingOptionSelected: (SurveySorting) -> Unit,
    private val context: Context,
    private val itemContent: @Composable (Int, SurveyUi?) -> Unit
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // Only the first tab gets the sticky sorting header; other tabs start with a spacer
        val spacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(8.dp)) }
        val spacer96: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(96.dp)) }
        if (flag == 0) {
            scope.stickyHeader {
                SurveySortingStickyHeader(
                    sortOptions = sortingOptions,
                    selected = selectedSortingOption,
                    onSelectedChange = onSortingOptionSelected,
                    context = context,
                )
            }
        } else {
            scope.item(content = spacer)
        }

        val count = pagedItems.itemCount
        val keyFn = pagedItems.itemKey()
        val typeFn = pagedItems.itemContentType()
        // Each row is drawn by PagingItemContentLambda, which receives the caller's item
        // composable, the paged items and the tab flag.
        scope.items(count, keyFn, typeFn, itemContent = PagingItemContentLambda(itemContent, pagedItems, flag))
        // While the next page is loading, this extra 96 dp spacer doubles the bottom gap to 192
        // dp.
        if (pagedItems.loadState.append is LoadState.Loading) {
            scope.item(content = spacer96)
        }
        // Always emitted, so the list ends with at least 96 dp of space.
        scope.item(content = spacer96)
    }
}
