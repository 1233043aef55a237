/*
 * Composes a horizontal pager indicator: a centred Box holding a lazy row sized for five dots.
 * Page count, coroutine scope, current-page supplier, paddings and list content are kept in
 * remembered slots, each rebuilt only when its own inputs change. An effect keyed on the current
 * page runs ScrollToPageEffect with the list state. Fewer than two pages emit nothing. A restart
 * lambda is always registered with the resolved arguments.
 */
package app.ui3

import common.PagerStateSupplier
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.pager.PagerState

object PagerIndicators {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HorizontalPagerIndicator(
        pagerState: PagerState,
        modifier: Modifier?,
        maxVisiblePages: Int,
        colors: PagerIndicatorColors?,
        selectedSize: Long,
        unselectedSize: Long,
        minSize: Long,
        dotSize: Long,
        composer: Composer?,
        changed: Int
    ) {
        // Both start as the caller's values. The default block may replace them, and whatever
        // results is passed to the restart lambda at the end.
        var maxVisible = maxVisiblePages
        var edgeSize = minSize
        val restartComposer = composer!!.g(-1083956846)
        // dirty merges changed with bits from restartComposer.K on pagerState and colors, plus
        // fixed bits for the other parameters; the mask checks below read it.
        val dirty = changed or (if (restartComposer.K(pagerState)) 4 else 2) or 0x180 or
            (if (restartComposer.K(colors)) 2048 else 1024) or 0x180000
        // When dirty matches this mask and h() is true, D() replaces the whole body, and only the
        // restart lambda at the end is set.
        if ((0x492493 and dirty) == 4793490 && restartComposer.h()) {
            restartComposer.D()
        } else {
            restartComposer.s0()
            val empty = Composer.Empty
            // With bit 1 of changed set and b0() false, the default block is passed over, so
            // maxVisible and edgeSize keep the caller's values.
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.D()
            } else {
                restartComposer.L(-924984403)
                // Remembered with no key: maxVisiblePages is replaced by the page count seen at
                // first composition, and later count changes do not reach it. A
                // PageCountPagerState reporting 1000 gives 5.
                var initialMaxVisible = restartComposer.w()
                if (initialMaxVisible === empty) {
                    // A PageCountPagerState reports 200 times the real page count
                    initialMaxVisible = if (pagerState is PageCountPagerState) pagerState.m() / 200 else pagerState.m()
                    restartComposer.p(initialMaxVisible)
                }
                maxVisible = (initialMaxVisible as Number).toInt()
                restartComposer.U(false)
                // The minSize argument is replaced by PagerDimens.IndicatorSize here.
                edgeSize = PagerDimens.IndicatorSize
            }
            restartComposer.V()

            var scopeHolder = restartComposer.w()
            if (scopeHolder === empty) {
                // Created once and stored inside a CompositionScopedCoroutineScopeCanceller; its
                // field a is the scope passed into the list content.
                val newScope = createCompositionCoroutineScope(EmptyCoroutineContext, restartComposer)
                val holder = CompositionScopedCoroutineScopeCanceller(newScope)
                restartComposer.p(holder)
                scopeHolder = holder
            }
            val scope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).a

            restartComposer.L(-924961755)
            val pagerStateBits = dirty and 0xe
            // Only a pagerState bit value of 4 counts as a change, so the supplier is rebuilt then
            // or on first composition.
            val pagerStateChanged = pagerStateBits == 4
            var currentPageHolder = restartComposer.w()
            if (pagerStateChanged || currentPageHolder === empty) {
                currentPageHolder = PagerStateSupplier(pagerState, 1)
                restartComposer.p(currentPageHolder)
            }
            val currentPage = currentPageHolder as () -> Int
            restartComposer.U(false)

            val pageCountKey = pagerState.m()
            restartComposer.L(-924954269)
            // Keyed on pagerState.m(), so the count is recomputed whenever m() reports a new
            // value. A PageCountPagerState reporting 600 gives 3; any other state gives m() as is.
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
                // Half the difference between dotSize and unselectedSize through o4.k_2.b: 16 and
                // 8 give 4. It is computed once with no key, and the vertical padding below works
                // the same way with o4.k_2.a.
                val offsetAmount = (o4.k_2.b(dotSize) - o4.k_2.b(unselectedSize)) / 2
                val padding = Dp(offsetAmount)
                restartComposer.p(padding)
                horizontalHolder = padding
            }
            val horizontalPadding = (horizontalHolder as Dp).a
            restartComposer.U(false)

            restartComposer.L(-924941476)
            var verticalHolder = restartComposer.w()
            if (verticalHolder === empty) {
                val offset = (o4.k_2.a(dotSize) - o4.k_2.a(unselectedSize)) / 2
                val padding = Dp(offset)
                restartComposer.p(padding)
                verticalHolder = padding
            }
            val verticalPadding = (verticalHolder as Dp).a
            restartComposer.U(false)

            // With zero or one page, nothing is emitted, not even the Box.
            if (pageCount > 1) {
                val state = LazyListStateKt.a(restartComposer)
                // The current page read now is the key given to EffectsKt.d. The effect object is
                // rebuilt when the supplier or the list state instance changes.
                val effectKey = currentPage.invoke()
                restartComposer.L(-924932266)
                val effectChanged = restartComposer.K(currentPage) or restartComposer.K(state)
                var effect = restartComposer.w()
                if (effectChanged || effect === empty) {
                    effect = ScrollToPageEffect(currentPage, state, null)
                    restartComposer.p(effect)
                }
                restartComposer.U(false)
                EffectsKt.d(
                    restartComposer,
                    effectKey,
                    effect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                )

                // The Box node is emitted inline. When restartComposer.O is true, a node is made
                // with ComposeUiNode.Constructor; otherwise n() is called. Then the measure
                // policy, composition locals, key hash and caller's modifier are set.
                val measurePolicy = BoxKt.e(Alignment.Companion.Center, false)
                val compoundKey = restartComposer.P
                val localMap = restartComposer.Q()
                val boxModifier = materializeModifier(restartComposer, modifier)
                val nodeFactory = ComposeUiNode.Constructor
                restartComposer.B()
                if (restartComposer.O) {
                    restartComposer.C(nodeFactory)
                } else {
                    restartComposer.n()
                }
                Updater.a(restartComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.a(restartComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (restartComposer.O || restartComposer.w() != compoundKey) {
                    restartComposer.updateRememberedValue(compoundKey); restartComposer.apply(compoundKey, setCompositeKeyHash)
                }
                Updater.a(restartComposer, boxModifier, ComposeUiNode.SetModifier)

                val arrangement = Arrangement.Center
                val rowWidth: Float
                // Example where o4.k_2.b gives 16 for selectedSize and 8 for unselectedSize, with
                // horizontalPadding 4: paddingTotal is 8, others is (8 + 8) * 4 = 64, and rowWidth
                // is 16 + 8 + 64 - 2 = 86.
                if (pageCount <= maxVisible) {
                    // Selected dot plus four regular dots
                    val two = 2f
                    val paddingTotal = horizontalPadding * two
                    val others = (o4.k_2.b(unselectedSize) + paddingTotal) * 4
                    rowWidth = o4.k_2.b(selectedSize) + paddingTotal + others - two
                } else {
                    // Selected dot, two regular dots and two edge dots
                    val two = 2f
                    val paddingTotal = horizontalPadding * two
                    val edges = (o4.k_2.b(edgeSize) + paddingTotal) * two
                    val others = (o4.k_2.b(unselectedSize) + paddingTotal) * two + edges
                    rowWidth = o4.k_2.b(selectedSize) + paddingTotal + others - two
                }
                // The width goes on a fresh Modifier for the list; the caller's modifier stays on
                // the Box.
                val rowModifier = SizeKt.r(Modifier.Companion, rowWidth)

                restartComposer.L(1960747578)
                val countChanged = restartComposer.c(pageCount) or restartComposer.K(currentPage)
                // The list content is rebuilt when colors, the page count, the current-page
                // supplier, the list state, either padding, the scope or pagerState reports a
                // change; otherwise the remembered content is reused.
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
                LazyDslKt.b(
                    rowModifier,
                    state,
                    null,
                    arrangement,
                    Alignment.Companion.CenterVertically,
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
        // Runs on every path, skipped or not. The restart lambda carries maxVisible and edgeSize
        // as resolved here, with edgeSize in the minSize slot.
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
