/*
 * Reads the target from pageProvider on each run and calls f only when the target is past
 * lastIndex minus one or is at most h() plus one.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState

class ScrollToPageJob(
    private val pageProvider: () -> Int,
    private val pagerState: LazyListState,
) {
        suspend fun run() {
            val targetPage = pageProvider()
            val totalItemCount = pagerState.j().i().size
            val lastIndex = pagerState.j().i().lastOrNull()?.index ?: 0
            val visibleCount = pagerState.h()

            if (targetPage > lastIndex - 1) {
                // For example, target 10 with 5 items and last index 8 gives f(7).
                pagerState.f(targetPage - totalItemCount + 2)
            } else if (targetPage <= visibleCount + 1) {
                pagerState.f((targetPage - 1).coerceAtLeast(0))
            }
        }
}
