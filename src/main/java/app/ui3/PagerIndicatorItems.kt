/*
 * Fills a lazy list with one indicator item per page. Each item receives the shared pager, list,
 * colour and sizing settings plus its own page index. The items are composed inside the lazy list,
 * so only visible entries are built.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import strings.IntLogFormatter

public class PagerIndicatorItems(
  private val pageCount: Int,
  private val pageProvider: () -> Int,
  private val pagerState: PagerIndicatorColors,
  private val indicatorStyle: LazyListState,
  private val activeColor: Long,
  private val inactiveColor: Long,
  private val itemSize: Int,
  private val itemSpacingColor: Long,
  private val itemSpacing: Float,
  private val itemWidth: Float,
  private val scope: CoroutineScope,
  private val pagerIndicatorConfig: PagerState
) : Function1<LazyListScope, Unit> {

  override operator fun invoke(lazyListScope: LazyListScope) {
    var i = 0
    // Adds no items when pageCount is zero or negative.
    while (i < pageCount) {
      // Copying the index into a val gives each item's content lambda its own page number.
      // Capturing the var would leave every item seeing the loop's final value.
      val page = i
      // Each key joins the index with a fixed label, so every item keeps a stable identity tied to
      // its page. The keys stay unique because each index occurs once.
      lazyListScope.item(
        key = IntLogFormatter.format(i, "HorizontalPagerIndicator.item"),
        content = {
          PagerIndicatorItem(
            pageProvider,
            page,
            pagerState,
            indicatorStyle,
            activeColor,
            inactiveColor,
            pageCount,
            itemSize,
            itemSpacingColor,
            itemSpacing,
            itemWidth,
            scope,
            pagerIndicatorConfig
          ).invoke(this, currentComposer, 0)
        }
      )
      i++
    }
  }
}
