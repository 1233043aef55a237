/*
 * Animates a pager to targetPage with a spring, inside a coroutine launched on scope, so invoke
 * returns before the scroll ends; for a PageCountPagerState the target is shifted as below.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.spring

class DatePickCallback(
    private val scope: CoroutineScope,
    private val scrollState: PagerState,
    private val targetPage: Int
): Function0<Unit> {
    override fun invoke() {
        scope.launch {
            if (scrollState is PageCountPagerState) {
                // Aim for the requested page inside the block nearest the middle of the page range
                val totalPages = scrollState.pageCount
                val totalVirtual = 200
                // For example, 2000 pages give pageSize 10 and centerPage 1000, so page 3 goes to
                // 1003. Under 200 pages pageSize is 0, and the % below throws ArithmeticException.
                val pageSize = totalPages / totalVirtual
                val centerIndex = totalPages / 2
                val centerPage = centerIndex - centerIndex % pageSize
                val adjustedTarget = centerPage + targetPage
                scrollState.animateScrollToPage(adjustedTarget, animationSpec = spring())
            } else {
                scrollState.animateScrollToPage(targetPage, animationSpec = spring())
            }
        }
    }
}
