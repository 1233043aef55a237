package app.ui3

import common.PagerStateSupplier
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

object PagerIndicators {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HorizontalPagerIndicator(
        pagerState: s1.a1_2,
        modifier: androidx.compose.ui.d_2?,
        maxVisiblePages: Int,
        colors: PagerIndicatorColors?,
        selectedSize: Long,
        unselectedSize: Long,
        minSize: Long,
        dotSize: Long,
        composer: androidx.compose.runtime.j_2?,
        changed: Int
    ) {
        var maxVisible = maxVisiblePages
        var edgeSize = minSize
        val restartComposer = composer!!.g(-1083956846)
        // Only pagerState and colors are checked for change here. The other parameters add fixed
        // bits.
        val dirty = changed or (if (restartComposer.K(pagerState)) 4 else 2) or 0x180 or
            (if (restartComposer.K(colors)) 2048 else 1024) or 0x180000
        if ((0x492493 and dirty) == 4793490 && restartComposer.h()) {
            restartComposer.D()
        } else {
            restartComposer.s0()
            val empty = androidx.compose.runtime.j_2.a_2.a
            // Both branches leave maxVisible and edgeSize set, and the restart lambda below
            // captures those values.
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.D()
            } else {
                restartComposer.L(-924984403)
                var initialMaxVisible = restartComposer.w()
                // Computed once for the slot, so maxVisible does not follow later page count
                // changes, unlike pageCount below. Integer division: a count of 1000 gives 5.
                if (initialMaxVisible === empty) {
                    // A PageCountPagerState reports 200 times the real page count
                    initialMaxVisible = if (pagerState is PageCountPagerState) pagerState.m() / 200 else pagerState.m()
                    restartComposer.p(initialMaxVisible)
                }
                maxVisible = (initialMaxVisible as Number).toInt()
                restartComposer.U(false)
                // The minSize argument is replaced by PagerDimens.edgeSize here.
                edgeSize = PagerDimens.edgeSize
            }
            restartComposer.V()

            var scopeHolder = restartComposer.w()
            // The coroutine scope is created once, kept for the life of this slot, and passed to
            // every dot.
            if (scopeHolder === empty) {
                val newScope = androidx.compose.runtime.p0_2.g(EmptyCoroutineContext, restartComposer)
                val holder = androidx.compose.runtime.d0_2(newScope)
                restartComposer.p(holder)
                scopeHolder = holder
            }
            val scope = (scopeHolder as androidx.compose.runtime.d0_2).a

            restartComposer.L(-924961755)
            val pagerStateBits = dirty and 0xe
            val pagerStateChanged = pagerStateBits == 4
            var currentPageHolder = restartComposer.w()
            // Rebuilt when pagerState changes, so the supplier reads the new state.
            if (pagerStateChanged || currentPageHolder === empty) {
                currentPageHolder = PagerStateSupplier(pagerState, 1)
                restartComposer.p(currentPageHolder)
            }
            val currentPage = currentPageHolder as () -> Int
            restartComposer.U(false)

            val pageCountKey = pagerState.m()
            restartComposer.L(-924954269)
            // Keyed on pagerState.m(), so pageCount follows page count changes.
            val pageCountChanged = restartComposer.c(pageCountKey)
            var pageCountHolder = restartComposer.w()
            if (pageCountChanged || pageCountHolder === empty) {
                pageCountHolder = if (pagerState is PageCountPagerState) pagerState.m() / 200 else pagerState.m()
                restartComposer.p(pageCountHolder)
            }
            val pageCount = (pageCountHolder as Number).toInt()
            restartComposer.U(false)

            restartComposer.L(-924947206)
            var horizontalHolder = restartComposer.w()
            if (horizontalHolder === empty) {
                // The padding makes an unselected dot plus its padding span dotSize. Example: dot
                // width 10 and unselected 6 give 2 per side. It is computed once, so later dotSize
                // changes are ignored.
                val offsetAmount = (o4.k_2.b(dotSize) - o4.k_2.b(unselectedSize)) / 2
                val padding = o4.h_2(offsetAmount)
                restartComposer.p(padding)
                horizontalHolder = padding
            }
            val horizontalPadding = (horizontalHolder as o4.h_2).a
            restartComposer.U(false)

            restartComposer.L(-924941476)
            var verticalHolder = restartComposer.w()
            if (verticalHolder === empty) {
                val offset = (o4.k_2.a(dotSize) - o4.k_2.a(unselectedSize)) / 2
                val padding = o4.h_2(offset)
                restartComposer.p(padding)
                verticalHolder = padding
            }
            val verticalPadding = (verticalHolder as o4.h_2).a
            restartComposer.U(false)

            // Zero or one page draws nothing and starts no scroll effect.
            if (pageCount > 1) {
                val state = r1.o0_2.a(restartComposer)
                // The effect is keyed on the current page value, so a new ScrollToPageEffect runs
                // each time the page changes.
                val effectKey = currentPage.invoke()
                restartComposer.L(-924932266)
                val effectChanged = restartComposer.K(currentPage) or restartComposer.K(state)
                var effect = restartComposer.w()
                if (effectChanged || effect === empty) {
                    effect = ScrollToPageEffect(currentPage, state, null)
                    restartComposer.p(effect)
                }
                restartComposer.U(false)
                androidx.compose.runtime.p0_2.d(
                    restartComposer,
                    effectKey,
                    effect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                )

                val measurePolicy = androidx.compose.foundation.layout.j_2.e(t2.b_2.a_2.e, false)
                val compoundKey = restartComposer.P
                val localMap = restartComposer.Q()
                val boxModifier = androidx.compose.ui.c_2.c(restartComposer, modifier)
                val nodeFactory = s3.e_2.a_2.b_4
                restartComposer.B()
                if (restartComposer.O) {
                    restartComposer.C(nodeFactory)
                } else {
                    restartComposer.n()
                }
                androidx.compose.runtime.a4_2.a(restartComposer, measurePolicy, s3.e_2.a_2.f)
                androidx.compose.runtime.a4_2.a(restartComposer, localMap, s3.e_2.a_2.e_4)
                val setCompositeKeyHash = s3.e_2.a_2.g
                if (restartComposer.O || restartComposer.w() != compoundKey) {
                    h1.c_2.a(compoundKey, restartComposer, compoundKey, setCompositeKeyHash)
                }
                androidx.compose.runtime.a4_2.a(restartComposer, boxModifier, s3.e_2.a_2.d_4)

                val arrangement = androidx.compose.foundation.layout.c_2.e
                val rowWidth: Float
                if (pageCount <= maxVisible) {
                    // Selected dot plus four regular dots
                    val two = 2f
                    // Example: selected 10, unselected 6, padding 2 gives 10 + 4 + 4 × (6 + 4) − 2
                    // = 52.
                    val paddingTotal = horizontalPadding * two
                    val others = (o4.k_2.b(unselectedSize) + paddingTotal) * 4
                    rowWidth = o4.k_2.b(selectedSize) + paddingTotal + others - two
                } else {
                    // Selected dot, two regular dots and two edge dots
                    val two = 2f
                    // Example with the same sizes and edge 4: edges are (4 + 4) × 2 = 16, others
                    // are (6 + 4) × 2 + 16 = 36, and the width is 10 + 4 + 36 − 2 = 48.
                    val paddingTotal = horizontalPadding * two
                    val edges = (o4.k_2.b(edgeSize) + paddingTotal) * two
                    val others = (o4.k_2.b(unselectedSize) + paddingTotal) * two + edges
                    rowWidth = o4.k_2.b(selectedSize) + paddingTotal + others - two
                }
                val rowModifier = androidx.compose.foundation.layout.e2_2.r(androidx.compose.ui.d_2.a_2.a, rowWidth)

                restartComposer.L(1960747578)
                val countChanged = restartComposer.c(pageCount) or restartComposer.K(currentPage)
                // The row content is rebuilt if colors, page count, the page supplier, list state,
                // either padding, scope or pagerState changed.
                val invalid = (((dirty and 0x1c00) xor 0xc00) > 2048 && restartComposer.K(colors) ||
                    (dirty and 0xc00) == 2048) or countChanged or restartComposer.K(state) or
                    restartComposer.b(horizontalPadding) or restartComposer.b(verticalPadding) or
                    restartComposer.y(scope) or (pagerStateBits == 4)
                var content = restartComposer.w()
                if (invalid || content === empty) {
                    content = IndicatorListContent(
                        pageCount,
                        currentPage,
                        colors,
                        state,
                        selectedSize,
                        unselectedSize,
                        maxVisible,
                        edgeSize,
                        horizontalPadding,
                        verticalPadding,
                        scope,
                        pagerState
                    )
                    restartComposer.p(content)
                }
                restartComposer.U(false)
                r1.b_2.b(
                    rowModifier,
                    state,
                    null,
                    arrangement,
                    t2.b_2.a_2.k,
                    null,
                    false,
                    content as (Any?) -> Unit,
                    restartComposer,
                    12804096,
                    76
                )
                restartComposer.U(true)
            }
        }
        // On restart the function is called again with the values computed here. So maxVisible and
        // the replaced edgeSize come back in as maxVisiblePages and minSize.
        val scopeUpdate = restartComposer.W()
        if (scopeUpdate != null) {
            scopeUpdate.d = PagerIndicatorRestart(
                pagerState,
                modifier,
                maxVisible,
                colors,
                selectedSize,
                unselectedSize,
                edgeSize,
                dotSize,
                changed
            )
        }
    }
}
