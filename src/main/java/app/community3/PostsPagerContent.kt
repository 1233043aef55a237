package app.community3

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.p1_2
import androidx.compose.runtime.a4_2
import androidx.compose.runtime.j_2
import androidx.paging.compose.f_2
import app.community2.PagedPostList
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.PullRefreshState
import app.pullrefresh.pullRefresh
import com.jalletia.one.community.model.PostDetails
import s1.p0_2

/** Pager page: the post list with a pull-to-refresh indicator, shown for the first two tabs only. */
class PostsPagerContent(
    val onPageChange: (Int) -> Unit,
    val pageIndex: Int,
    val pullToRefreshState: PullRefreshState,
    val listId: Long,
    val primaryText: String,
    val secondaryText: String,
    val pagingPosts: f_2<PostDetails>,
    val onError: (Throwable) -> Unit,
    val onPostClick: (PostDetails) -> Unit,
) : Function4<p0_2, Int, j_2, Int, Unit> {

    /**
     * The page argument is never read; every page renders from pageIndex, the constructor value.
     */
    override fun invoke(pagerScope: p0_2, page: Int, composer: j_2, changed: Int) {
        val selectedPage = pageIndex
        // Runs on every invocation, recompositions included, and reports pageIndex rather than
        // page.
        onPageChange(selectedPage)
        // Any index other than 0 or 1 gives an empty group.
        if (selectedPage != 0 && selectedPage != 1) {
            // Each branch has its own group key so their slots stay apart; F closes the group in
            // both.
            composer.L(-770324779)
            composer.F()
        } else {
            composer.L(-771412228)
            val modifier = p1_2.i(e2_2.c, 16f, 0f, 2).pullRefresh(pullToRefreshState)
            val measurePolicy = androidx.compose.foundation.layout.j_2.e(t2.b_2.a_2.a, false)
            val compositeKeyHash = composer.G()
            val localMap = composer.m()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, modifier)
            val nodeFactory = s3.e_2.a_2.b_4
            // A node cannot be emitted without an applier, so this fails at once with
            // NullPointerException.
            if (composer.i() == null) {
                androidx.compose.runtime.h_2.b()
                throw NullPointerException()
            }
            composer.B()
            // A new node is created only while inserting; otherwise the existing one is reused.
            if (composer.e()) {
                composer.C(nodeFactory)
            } else {
                composer.n()
            }
            a4_2.a(composer, measurePolicy, s3.e_2.a_2.f)
            a4_2.a(composer, localMap, s3.e_2.a_2.e_4)
            val setCompositeKeyHash = s3.e_2.a_2.g
            // The hash is written on insert or when it differs from the stored one.
            if (composer.e() || composer.w() != compositeKeyHash) {
                com.google.android.gms.internal.location.a_2.b(
                    compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                )
            }
            a4_2.a(composer, materializedModifier, s3.e_2.a_2.d_4)
            // Value is not used.
            ComposableLambdas.ToolbarTitle
            PagedPostList(listId, primaryText, secondaryText, pagingPosts, onError, onPostClick, composer, 28672)
            // True only while the refresh load state equals r0_2.b_2.b.
            val refreshing = pagingPosts.b().a == androidx.paging.r0_2.b_2.b
            val alignment = t2.b_2.a_2.b
            val indicatorModifier =
                androidx.compose.foundation.layout.m_2.a.d(androidx.compose.ui.d_2.a_2.a, alignment)
            // Emitted after the list, inside the same node, at the b alignment.
            PullRefreshIndicator(refreshing, pullToRefreshState, indicatorModifier, null, 0f, composer, 64, 120)
            // q closes the node opened by B, then F ends the group started by L.
            composer.q()
            composer.F()
        }
    }
}
