/*
 * Adapts one pager page call by reducing the page index into a cycle of pageCount / 200 before
 * calling the wrapped content.
 */
package app.ui3

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal class PagerPageContent (
    private val pageContent: ComposableLambda,
    private val state: PageCountPagerState
) : (PagerScope, Int, Composer, Int) -> Unit
{
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, i: Int) {
        // For example, a pageCount of 1000 gives a cycle of 5, so page 503 becomes 3.
        val pageIndex = page % (state.pageCount / 200)

        pageContent.invoke(scope, pageIndex, composer, i and 0x000e)
    }
}
