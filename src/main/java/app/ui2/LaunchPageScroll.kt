/*
 * Callback that, when invoked, launches a coroutine in the given scope to animate the pager to the
 * stored page with a spring.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.core.spring

class LaunchPageScroll(private val scope: CoroutineScope, private val pagerState: PagerState, private val page: Int) :
	() -> Unit {

	override fun invoke() {

		scope.launch {
			pagerState.animateScrollToPage(page, animationSpec = spring())
		}
	}
}
