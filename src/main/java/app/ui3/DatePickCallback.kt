package app.ui3

import app.transform.l_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s1.a1_2

class DatePickCallback(
    private val scope: CoroutineScope,
    private val scrollState: a1_2,
    private val targetPage: Int
): Function0<Unit> {
    override fun invoke() {
        scope.launch {
            if (scrollState is PageCountPagerState) {
                // Aim for the requested page inside the block nearest the middle of the page range
                val totalPages = scrollState.m()
                val totalVirtual = 200
                // Needs totalPages >= 200; below that pageSize is 0 and the modulo throws
                // ArithmeticException.
                val pageSize = totalPages / totalVirtual
                val centerIndex = totalPages / 2
                // For example, 2010 pages give pageSize 10, centerIndex 1005, centerPage 1000, so
                // target 3 scrolls to 1003.
                val centerPage = centerIndex - centerIndex % pageSize
                val adjustedTarget = centerPage + targetPage
                scrollState.f(adjustedTarget, l_2.d(7, null))
            } else {
                // Other states get the raw targetPage.
                scrollState.f(targetPage, l_2.d(7, null))
            }
        }
    }
}
