/*
 * Fills each pager page with the list for the tab at that position. The page number indexes both
 * pages and labels, so both lists need at least as many entries as the pager has pages.
 */
package app.calnolor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Content of one pager page: the season parking list of the tab at that page.
 */
class ParkingPagerContent(
	private val pages: List<LazyPagingItems<CalnoLorInfo2>>,
	private val onPageChanged: (Int) -> Unit,
	private val onRetry: () -> Unit,
	private val labels: List<String>,
	private val onStatusChange: (CalnoLorInfo2, Boolean) -> Unit,
) {

	/**
	 * This is declared on PagerScope, so it can be called only inside a pager's page content.
	 */
	@Composable
	operator fun PagerScope.invoke(page: Int) {
		// The label is remembered under the page key alone. A later change to labels is not read
		// again for the same page.
		applicationListContent(
			tabLabel = remember(page) { labels[page] },
			lazyItems = pages[page],
			onTabClick = { onPageChanged(page) },
			onRetry = onRetry,
			modifier = Modifier.fillMaxWidth(),
			itemContent = ParkingInfoItemContent(page, onStatusChange)
		)
	}
}
