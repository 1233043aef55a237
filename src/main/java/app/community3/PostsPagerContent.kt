/*
 * Renders one pager page by issuing composer calls directly. It first reports pageIndex through
 * onPageChange. Then, only when pageIndex is 0 or 1, it builds one layout node holding
 * PagedPostList and a PullRefreshIndicator. The node is opened with startReusableNode and filled
 * through Updater with a measure policy, composition locals, key hash and modifier. It is closed
 * with endNode inside the same replace group. The page argument from the pager is never read, so
 * every page shows the same list.
 */
package app.community3

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.community2.PagedPostList
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.PullRefreshState
import app.pullrefresh.pullRefresh
import com.jalletia.one.community.model.PostDetails
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/** Pager page: the post list with a pull-to-refresh indicator, shown for the first two tabs only. */
class PostsPagerContent(
    val onPageChange: (Int) -> Unit,
    val pageIndex: Int,
    val pullToRefreshState: PullRefreshState,
    val listId: Long,
    val primaryText: String,
    val secondaryText: String,
    val pagingPosts: LazyPagingItems<PostDetails>,
    val onError: (Throwable) -> Unit,
    val onPostClick: (PostDetails) -> Unit,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    /**
     * Runs each time a page composes, and onPageChange fires on every run, before either branch is
     * taken.
     */
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val selectedPage = pageIndex
        onPageChange(selectedPage)
        if (selectedPage != 0 && selectedPage != 1) {
            // The two branches use different group keys, so the composer swaps contents when
            // pageIndex moves between 0 or 1 and any other value. The empty group keeps group
            // starts and ends balanced.
            composer.startReplaceGroup(-770324779)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-771412228)
            val modifier = PaddingKt.i(SizeKt.c, 16f, 0f, 2).pullRefresh(pullToRefreshState)
            val measurePolicy = BoxKt.e(Alignment.Companion.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A node can't be started without an applier, so with none, invalidApplier is called
            // and a NullPointerException thrown before startReusableNode.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // inserting is true on first composition and creates a fresh node; later passes reuse
            // the existing node.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs.
            // For example, a stored 5 against a current 7 writes 7, while equal hashes skip the
            // apply.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.SetModifier)
            // Value is not used.
            ComposableLambdas.ToolbarTitle
            PagedPostList(listId, primaryText, secondaryText, pagingPosts, onError, onPostClick, composer, 28672)
            // Only the refresh load state is checked, so loading further pages by appending
            // doesn't turn the indicator on.
            val refreshing = pagingPosts.loadState.refresh == LoadState.Loading
            val alignment = Alignment.Companion.TopCenter
            val indicatorModifier =
                BoxScopeInstance.a.d(Modifier.Companion, alignment)
            // Emitted after the list, inside the same node, at the TopCenter alignment.
            PullRefreshIndicator(refreshing, pullToRefreshState, indicatorModifier, null, 0f, composer, 64, 120)
            // endNode has to come before endReplaceGroup, because the node was started inside this
            // group.
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
