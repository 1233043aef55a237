/*
 * Draws one page dot of a horizontal pager indicator as a lazy list item. The colour depends on
 * whether page is the current page. The size is selectedSize, unselectedSize or edgeSize,
 * depending on where page sits against the visible list window. Colour, width and height are read
 * through States labelled HorizontalPagerIndicator. Clicking the dot runs a remembered
 * DatePickCallback built from scope, pagerState and page.
 */
package app.ui3

import com.jalletia.one.view.activity.ActivityDispatchAction
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.animation.core.tween

@Suppress("UNCHECKED_CAST")
class PagerIndicatorItem(
    val currentPageProvider: () -> Int,
    val page: Int,
    val colors: PagerIndicatorColors,
    val listState: LazyListState,
    val selectedSize: Long,
    val unselectedSize: Long,
    val pageCount: Int,
    val maxVisiblePages: Int,
    val edgeSize: Long,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val scope: CoroutineScope,
    val pagerState: PagerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read again each time this item composes, so every dot compares itself against the
            // same current page.
            val currentPage: Int = this.currentPageProvider()
            val color = h1.l2_2.a(
                if (currentPage == page) colors.selectedColor else colors.unselectedColor,
                null,
                "HorizontalPagerIndicator.color",
                composer,
                384,
                10
            )
            composer.startReplaceGroup(1171629761)
            var firstVisibleHolder = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstVisibleHolder === empty) {
                // Remembered with no key: the derived state is created on first composition and
                // kept; only its value is read below, as a number.
                firstVisibleHolder = derivedStateOf(ActivityDispatchAction(listState, 2))
                composer.updateRememberedValue(firstVisibleHolder)
            }
            val firstVisibleIndex = firstVisibleHolder as State<*>
            composer.endReplaceGroup()
            // lastItem is the index of the last entry in listState.j().i(), or 0 when that list is
            // empty.
            val last = listState.j().i().lastOrNull()
            val lastItem = last?.index ?: 0
            val finalSize: Long
            if (page == currentPage) {
                finalSize = selectedSize
            } else {
                val firstFullyVisible = (firstVisibleIndex.value as Number).toInt() + 1
                // Dots outside the visible window shrink once there are more pages than fit
                finalSize = if ((firstFullyVisible > page || page >= lastItem) && pageCount > maxVisiblePages) {
                    edgeSize
                } else {
                    unselectedSize
                }
            }

            // Width comes from finalSize through o4.k_2.b and height, below, through o4.k_2.a.
            // Each uses a default tween, and both are read back as Dp in the modifier.
            val indicatorWidth = i1.g_2.a(
                o4.k_2.b(finalSize),
                tween(),
                "HorizontalPagerIndicator.indicatorWidth",
                composer,
                432,
                8
            )

            val indicatorHeight = i1.g_2.a(
                o4.k_2.a(finalSize),
                tween(),
                "HorizontalPagerIndicator.indicatorHeight",
                composer,
                432,
                8
            )

            // The modifier wraps from the inside out: first the two paddings, then the rounded
            // shape, then the colour as background, and last the two Dp sizes. Reading the State
            // values here makes this item depend on them.
            val modifier = SizeKt.j(
                BackgroundKt.b(
                    x2.g_2.a(
                        PaddingKt.h(
                            Modifier.Companion,
                            horizontalPadding,
                            verticalPadding
                        ),
                        RoundedCornerShapeKt.a
                    ),
                    (color.value as Color).a,
                    RectangleShapeKt.a
                ),
                (indicatorWidth.value as Dp).a,
                (indicatorHeight.value as Dp).a
            )
            composer.startReplaceGroup(1171704444)
            val scopeChanged = composer.changedInstance(scope)
            // The click action is rebuilt when scope, pagerState or page changes; the Empty check
            // covers the first composition.
            val invalid = scopeChanged or composer.changed(pagerState) or composer.changed(page)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = DatePickCallback(
                    scope,
                    pagerState,
                    page
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            BoxKt.a(
                ClickableKt.c(modifier, false, null, onClick as () -> Unit, 7),
                composer,
                0
            )
        }
    }
}
