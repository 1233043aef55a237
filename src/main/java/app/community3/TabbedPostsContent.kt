package app.community3

import a3.m2_2
import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.g2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.foundation.layout.r1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import androidx.paging.compose.f_2
import app.pullrefresh.PullRefreshState
import app.questionnaire.Dimensions
import app.theme.ColorPalette
import com.jalletia.one.community.model.PostDetails
import f2.b9_2
import s1.a1_2

/** Screen body: a tab row above a horizontal pager of post lists. */
class TabbedPostsContent(
    val selectedTabIndex: Int,
    val pagerState: a1_2,
    val onTabSelected: (Int) -> Unit,
    val tabLabels: List<String>,
    val onPageChange: (Int) -> Unit,
    val pullToRefreshState: PullRefreshState,
    val listId: Long,
    val primaryText: String,
    val secondaryText: String,
    val pagingPosts: f_2<PostDetails>,
    val onError: (Throwable) -> Unit,
    val onPostClick: (PostDetails) -> Unit,
) : Function3<r1_2, j_2, Int, Unit> {

    /**
     * Lays out a spacer, the tab row, another spacer and the pager inside paddingValues.
     */
    override fun invoke(paddingValues: r1_2, composer: j_2, changed: Int) {
        var dirty = changed
        // Records whether the padding changed when the caller did not say so.
        if ((changed and 6) == 0) {
            // 4 marks the padding as changed, 2 as unchanged.
            dirty = changed or (if (composer.K(paddingValues)) 4 else 2)
        }
        // Skipped only when the masked flags equal 18 and composer.h() is true; otherwise the
        // whole column is rebuilt.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.D()
        } else {
            // Padding goes on the outer node, so every child sits inside it.
            val modifier = p1_2.f(e2_2.c, paddingValues)
            val measurePolicy = androidx.compose.foundation.layout.t_2.a(
                androidx.compose.foundation.layout.c_2.c, t2.b_2.a_2.m, composer, 0
            )
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = s3.e_2.a_2.b_4
            // Emitting the column needs an applier; without one this throws NullPointerException.
            if (composer.i() == null) {
                androidx.compose.runtime.h_2.b()
                throw NullPointerException()
            }
            composer.B()
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            a4_2.a(composer, measurePolicy, s3.e_2.a_2.f)
            a4_2.a(composer, localMap, s3.e_2.a_2.e_4)
            val setCompositeKeyHash = s3.e_2.a_2.g
            if (composer.e() || composer.w() != compositeKeyHash) {
                com.google.android.gms.internal.location.a_2.b(
                    compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                )
            }
            a4_2.a(composer, materializedModifier, s3.e_2.a_2.d_4)
            val companion = androidx.compose.ui.d_2.a_2.a
            g2_2.a(composer, e2_2.g(companion, Dimensions.spaceAboveTabs))
            // One index drives the tab row, its indicator and the pager pages, not pagerState's
            // current page.
            val selected = selectedTabIndex
            val indicator = o2.c_2.c(-1231540608, TabIndicator(selected), composer)
            b9_2.d(
                selected, null, m2_2.i, ColorPalette.OnSurface, indicator, ComposableLambdas.Loading,
                o2.c_2.c(1125572736, TabRowContent(tabLabels, selected, onTabSelected), composer),
                composer, 1797504
            )
            g2_2.a(composer, e2_2.g(companion, Dimensions.spaceBelowTabs))
            // PostsPagerContent gets the selected tab index, so which page it renders does not
            // change its content.
            val pageContent = o2.c_2.c(
                734388746,
                PostsPagerContent(
                    onPageChange, selected, pullToRefreshState, listId, primaryText, secondaryText,
                    pagingPosts, onError, onPostClick
                ),
                composer
            )
            // Scroll position lives in pagerState; selectedTabIndex does not move the pager here.
            s1.c0_2.a(
                pagerState, null, null, null, 0f, null, null, false, null, null, pageContent, composer,
                0, 3072, 8190
            )
            // Closes the node opened by B; leaving it out would unbalance the node stack.
            composer.q()
        }
    }
}
