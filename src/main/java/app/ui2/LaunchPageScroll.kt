package app.ui2

import app.transform.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.PagerState

class LaunchPageScroll(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int) :
	() -> Unit {

	override fun invoke() {

		// animateScrollToPage suspends, so it must run inside a coroutine launched from scope.
		scope.launch {
			pagerState.animateScrollToPage(page, l_2.d(7, null))
		}
	}
}
