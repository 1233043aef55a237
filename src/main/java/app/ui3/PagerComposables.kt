/*
 * Wraps Compose's HorizontalPager for a PageCountPagerState whose page count is treated as 200
 * copies of a shorter cycle. Each page index from the pager is reduced modulo the cycle length by
 * PagerPageContent before the caller's content runs. A LaunchedEffect keyed on the reduced index
 * calls syncCurrentPage whenever that index changes.
 */
package app.ui3

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import rx.logger

object PagerComposables {
    val lazyHelper: KLogger = KotlinLogging.logger(
        PostScreenComponents(0))

    /**
     * The parameters map onto the wrapped call under other names: paddings to contentPadding,
     * pagerSettings to pageSize, pageSpacingHolder to pageNestedScrollConnection and scrollConfig
     * to snapPosition.
     */
    @Composable
    fun HorizontalPager(
        state: PageCountPagerState,
        modifier: Modifier,
        paddings: PaddingValues,
        pagerSettings: PageSize,
        pageSpacing: Dp,
        alignment: Alignment.Vertical = Alignment.CenterVertically,
        flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state),
        userScrollEnabled: Boolean = true,
        pageSpacingHolder: NestedScrollConnection =
            PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
        scrollConfig: SnapPosition = SnapPosition.Start,
        pageContent: ComposableLambda
    ) {
        // Page index within one cycle of the repeated pages.
        val realPageCount = state.j() % (state.m() / 200)

        // m() must be at least 200, or the divisor is zero and % throws ArithmeticException. With
        // m() = 1000 the cycle is 5, so j() values 3 and 8 both give key 3 and the effect does not
        // restart between them.
        LaunchedEffect(key1 = realPageCount) {
            state.syncCurrentPage()
        }

        // rememberComposableLambda keeps the PagerPageContent wrapper at this call site across
        // recompositions. The cast to the pager's content type is unchecked, which is why the
        // warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.foundation.pager.HorizontalPager(
            state = state,
            modifier = modifier,
            contentPadding = paddings,
            pageSize = pagerSettings,
            pageSpacing = pageSpacing,
            verticalAlignment = alignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
            pageNestedScrollConnection = pageSpacingHolder,
            snapPosition = scrollConfig,
            pageContent = rememberComposableLambda(
                -367800782,
                true,
                PagerPageContent(pageContent, state)
            ) as @Composable PagerScope.(page: Int) -> Unit,
        )
    }
}
