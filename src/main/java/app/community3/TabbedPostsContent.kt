/*
 * Lays out a screen body as one column node inside the caller's padding. The column holds a
 * spacer, a b9_2.d call given the tab indicator and TabRowContent, a second spacer, and a pager
 * whose page content is PostsPagerContent. selectedTabIndex feeds TabIndicator, TabRowContent and
 * PostsPagerContent alike, so tabs and list follow one index, while pagerState goes only to the
 * pager. The node is built the same way as in PostsPagerContent: start or reuse, set the measure
 * policy, locals, key hash and modifier, emit children, endNode.
 */
package app.community3

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.paging.compose.LazyPagingItems
import app.pullrefresh.PullRefreshState
import app.questionnaire.Dimensions
import app.theme.ColorPalette
import com.jalletia.one.community.model.PostDetails
import f2.b9_2
import androidx.compose.ui.node.ComposeUiNode

/** Screen body: a tab row above a horizontal pager of post lists. */
class TabbedPostsContent(
    val selectedTabIndex: Int,
    val pagerState: PagerState,
    val onTabSelected: (Int) -> Unit,
    val tabLabels: List<String>,
    val onPageChange: (Int) -> Unit,
    val pullToRefreshState: PullRefreshState,
    val listId: Long,
    val primaryText: String,
    val secondaryText: String,
    val pagingPosts: LazyPagingItems<PostDetails>,
    val onError: (Throwable) -> Unit,
    val onPostClick: (PostDetails) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // Records whether the padding changed when the caller did not say so.
        if ((changed and 6) == 0) {
            // For example, with changed 0, a padding that differs gives dirty 4, and an equal
            // padding gives dirty 2.
            dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skipped only when the masked flags equal 18 and composer.skipping is true; otherwise the
        // whole column is rebuilt.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            // Tracing it: changed 18 gives (18 and 6) = 2, so dirty stays 18 and (18 and 0x13) =
            // 18, which allows a skip. Changed 0 with equal padding gives dirty 2, and (2 and
            // 0x13) = 2, so the column is rebuilt.
            composer.skipToGroupEnd()
        } else {
            // paddingValues goes into the column's modifier, so the column sits within the area
            // the caller reserves.
            val modifier = PaddingKt.f(SizeKt.c, paddingValues)
            val measurePolicy = ColumnKt.a(
                Arrangement.Top, Alignment.Companion.Start, composer, 0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.a(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.a(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.a(composer, materializedModifier, ComposeUiNode.SetModifier)
            val companion = Modifier.Companion
            // The spacers above and below the b9_2.d call take their heights from Dimensions, so
            // the spacing is changed there, not here.
            SpacerKt.a(composer, SizeKt.g(companion, Dimensions.spaceAboveTabs))
            val selected = selectedTabIndex
            // TabIndicator and TabRowContent receive the same selected value, which keeps the
            // indicator and the row items in step. Each lambda is given its own fixed key.
            val indicator = ComposableLambdaKt.c(-1231540608, TabIndicator(selected), composer)
            // ComposableLambdas.Loading, passed beside the indicator, draws nothing but a
            // transparent HorizontalDivider.
            b9_2.d(
                selected, null, Color.Transparent, ColorPalette.OnSurface, indicator, ComposableLambdas.Loading,
                ComposableLambdaKt.c(1125572736, TabRowContent(tabLabels, selected, onTabSelected), composer),
                composer, 1797504
            )
            SpacerKt.a(composer, SizeKt.g(companion, Dimensions.spaceBelowTabs))
            // PostsPagerContent gets selected as its pageIndex, not the pager's page number, so it
            // emits a list only while the selected tab is 0 or 1.
            val pageContent = ComposableLambdaKt.c(
                734388746,
                PostsPagerContent(
                    onPageChange, selected, pullToRefreshState, listId, primaryText, secondaryText,
                    pagingPosts, onError, onPostClick
                ),
                composer
            )
            // Only pagerState and pageContent are supplied; the remaining arguments are null, 0f,
            // false or zero flags.
            PagerKt.a(
                pagerState, null, null, null, 0f, null, null, false, null, null, pageContent, composer,
                0, 3072, 8190
            )
            // Closes the node begun by startReusableNode above; the skip branch emits no node at
            // all.
            composer.endNode()
        }
    }
}
