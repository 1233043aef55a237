package app.ui3

import com.jalletia.one.view.activity.ActivityDispatchAction
import kotlinx.coroutines.CoroutineScope

/**
 * One dot of the pager indicator. Only the page equal to currentPageProvider() gets the selected
 * color and selectedSize, and its click handler is built from scope, pagerState and page.
 */
@Suppress("UNCHECKED_CAST")
class PagerIndicatorItem(
    val currentPageProvider: () -> Int,
    val page: Int,
    val colors: PagerIndicatorColors,
    val listState: r1.f0_2,
    val selectedSize: Long,
    val unselectedSize: Long,
    val pageCount: Int,
    val maxVisiblePages: Int,
    val edgeSize: Long,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val scope: CoroutineScope,
    val pagerState: s1.a1_2
) : Function3<r1.d_2, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        itemScope: r1.d_2,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.D()
        } else {
            val currentPage: Int = this.currentPageProvider()
            val color = h1.l2_2.a(
                if (currentPage == page) colors.selectedColor else colors.unselectedColor,
                null,
                "HorizontalPagerIndicator.color",
                composer,
                384,
                10
            )
            composer.L(1171629761)
            var firstVisibleHolder = composer.w()
            val empty = androidx.compose.runtime.j_2.a_2.a
            if (firstVisibleHolder === empty) {
                // This holder is created once for the slot. Later changes to listState do not
                // replace it.
                firstVisibleHolder = androidx.compose.runtime.m3_2.d(ActivityDispatchAction(listState, 2))
                composer.p(firstVisibleHolder)
            }
            val firstVisibleIndex = firstVisibleHolder as androidx.compose.runtime.w3_2<*>
            composer.F()
            val last = listState.j().i().lastOrNull()
            // With no laid-out items this is 0. Then every unselected page gets edgeSize once
            // pageCount exceeds maxVisiblePages.
            val lastItem = last?.index ?: 0
            val finalSize: Long
            if (page == currentPage) {
                finalSize = selectedSize
            } else {
                // Example: a held value of 3 gives 4, so unselected pages below 4 count as outside
                // the window.
                val firstFullyVisible = (firstVisibleIndex.value as Number).toInt() + 1
                // Dots outside the visible window shrink once there are more pages than fit
                finalSize = if ((firstFullyVisible > page || page >= lastItem) && pageCount > maxVisiblePages) {
                    edgeSize
                } else {
                    unselectedSize
                }
            }

            // Width and height come from the same packed finalSize: o4.k_2.b gives the width and
            // o4.k_2.a gives the height.
            val indicatorWidth = i1.g_2.a(
                o4.k_2.b(finalSize),
                i1.l_2.e(0, 0, null, 7),
                "HorizontalPagerIndicator.indicatorWidth",
                composer,
                432,
                8
            )

            val indicatorHeight = i1.g_2.a(
                o4.k_2.a(finalSize),
                i1.l_2.e(0, 0, null, 7),
                "HorizontalPagerIndicator.indicatorHeight",
                composer,
                432,
                8
            )

            val modifier = androidx.compose.foundation.layout.e2_2.j(
                androidx.compose.foundation.a_2.b(
                    x2.g_2.a(
                        androidx.compose.foundation.layout.p1_2.h(
                            androidx.compose.ui.d_2.a_2.a,
                            horizontalPadding,
                            verticalPadding
                        ),
                        v1.f_2.a
                    ),
                    (color.value as a3.m2_2).a,
                    androidx.compose.ui.graphics.f_2.a
                ),
                (indicatorWidth.value as o4.h_2).a,
                (indicatorHeight.value as o4.h_2).a
            )
            composer.L(1171704444)
            val scopeChanged = composer.y(scope)
            // The click handler is rebuilt whenever scope, pagerState or page changes. Otherwise
            // the cached one is reused.
            val invalid = scopeChanged or composer.K(pagerState) or composer.c(page)
            var onClick = composer.w()
            if (invalid || onClick === empty) {
                onClick = DatePickCallback(
                    scope,
                    pagerState,
                    page
                )
                composer.p(onClick)
            }
            composer.F()
            androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.c_2.c(modifier, false, null, onClick as () -> Unit, 7),
                composer,
                0
            )
        }
    }
}
