/*
 * Two Compose screens for store browsing. Each draws a top bar, then a pull-to-refresh area that
 * shows one of three things: five placeholder rows while refreshing, centered empty-state text
 * when there are no sections, or the section list. All state is owned by the caller. The
 * refreshing flag, cart status, sections and categories come in as parameters, and every click or
 * refresh request goes back out through lambdas. The first screen puts a clear-category button
 * above both its empty state and its list, while the second puts popular categories above its
 * sections.
 */
@file:JvmName("OpcStoreScreenKt")

package app.opc.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.R
import com.jalletia.one.community.model.domain.OpcCategory
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.community.model.domain.OpcSection
import com.jalletia.one.view.fragment.community.opc.main.CartStatus
import app.ui3.AppButton
import app.opc.ui.CartBar as OpcTopBar
import app.community.ui3.LoadingPlaceholder as OpcSectionPlaceholder
import app.community.ui3.PopularCategories as PopularCategoriesSource
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.pullRefresh
import app.pullrefresh.rememberPullRefreshState
import app.theme.ColorPalette.Surface as EmptyStateTextColor
import app.theme.ScreenBackground as ScreenBackgroundColor

/**
 * Section list screen with a clear-category control, used when the caller wants the user to be
 * able to reset a category choice; onClearCategory is the only way out offered from this screen
 * itself.
 */
@Composable
fun OpcSectionsScreen(
    refreshing: Boolean,
    cartStatus: CartStatus,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCartClick: () -> Unit,
    onClearCategory: () -> Unit,
    sections: List<OpcSection>,
    onItemClick: (OpcRetailStore) -> Unit,
    onRefresh: () -> Unit,
) {
    // One state object is shared by the pullRefresh modifiers and by PullRefreshIndicator below,
    // so the gesture and the indicator read the same refreshing flag and call the same onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = ScreenBackgroundColor)) {
        // The bar receives the negation of refreshing as its first argument, so it gets false for
        // the whole time the placeholders are shown and true once content or the empty state
        // appears.
        OpcTopBar(
            !refreshing,
            cartStatus,
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            onFilterClick,
            onSearchClick,
            onCartClick,
        )
        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)) {
            // Refreshing takes priority over content, so even a non-empty sections list stays
            // hidden until the caller sets refreshing back to false.
            if (refreshing) {
                // Placeholder rows while loading
                Column(modifier = Modifier.fillMaxSize()) {
                    // The placeholder count is fixed at five and does not depend on how many
                    // sections were previously loaded.
                    repeat(5) {
                        OpcSectionPlaceholder(Modifier.padding(bottom = 16.dp))
                    }
                }
            } else {
                if (sections.isEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState),
                    ) {
                        // The clear button sits at the end of a full-width row and is shown even
                        // when there is nothing listed, so the user can leave an empty category.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            AppButton(
                                onClick = onClearCategory,
                                modifier = Modifier.height(32.dp),
                                contentPadding = PaddingValues(horizontal = 12.dp),
                            ) {
                                // The close icon has no content description, so the button is
                                // announced without a label by accessibility services.
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                        // This spacer and the one after the text share the leftover column height
                        // in a 1 to 1.5 ratio, for example 40% above and 60% below.
                        Spacer(modifier = Modifier.weight(1f))
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = 48.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = stringResource(R.string.there_are_no_stores_at_this_moment),
                                modifier = Modifier
                                    .padding(horizontal = 72.dp)
                                    .padding(top = 128.dp),
                                color = EmptyStateTextColor,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            )
                        }
                        Spacer(modifier = Modifier.weight(1.5f))
                    }
                } else {
                    // The non-empty branch repeats the same clear button row, so it appears in
                    // both states above everything else.
                    Column(modifier = Modifier.pullRefresh(pullRefreshState)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            AppButton(
                                onClick = onClearCategory,
                                modifier = Modifier.height(32.dp),
                                contentPadding = PaddingValues(horizontal = 12.dp),
                            ) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        }
                        // Sections render in list order, and onItemClick is passed through
                        // unchanged, so a tapped store reaches the caller directly.
                        sections.forEach {
                            OpcSectionItem(
                                it,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 4.dp, bottom = 20.dp),
                                onItemClick,
                            )
                        }
                        // The fixed 120dp gap after the last section leaves room at the bottom of
                        // the column.
                        Spacer(modifier = Modifier.height(120.dp))
                    }
                }
            }
            // Declared last in the Box so it draws over the placeholders or content, anchored to
            // the top center of the refresh area.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(alignment = Alignment.TopCenter),
            )
        }
    }
}

/**
 * Category browsing screen, which puts popular categories above the sections and offers no
 * clear-category action.
 */
@Composable
fun OpcCategoriesScreen(
    refreshing: Boolean,
    cartStatus: CartStatus,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit,
    onCartClick: () -> Unit,
    categories: List<OpcCategory>,
    onCategoryClick: (OpcCategory) -> Unit,
    sections: List<OpcSection>,
    onItemClick: (OpcRetailStore) -> Unit,
    onRefresh: () -> Unit,
) {
    // Same shared refresh state as in OpcSectionsScreen, built from the current refreshing flag
    // and onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = ScreenBackgroundColor)) {
        OpcTopBar(
            !refreshing,
            cartStatus,
            Modifier
                .fillMaxWidth()
                .padding(12.dp),
            onFilterClick,
            onSearchClick,
            onCartClick,
        )
        Box(modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)) {
            // As in the other screen, refreshing hides both categories and sections behind five
            // placeholders.
            if (refreshing) {
                // Placeholder rows while loading
                Column(modifier = Modifier.fillMaxSize()) {
                    repeat(5) {
                        OpcSectionPlaceholder(Modifier.padding(bottom = 16.dp))
                    }
                }
            } else {
                // Emptiness is judged only by sections, so a non-empty categories list is not
                // shown here and the user sees just the centered message.
                if (sections.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.there_are_no_stores_at_this_moment),
                            modifier = Modifier
                                .padding(horizontal = 72.dp)
                                .padding(top = 128.dp),
                            color = EmptyStateTextColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        )
                    }
                } else {
                    Column(modifier = Modifier.pullRefresh(pullRefreshState)) {
                        // Categories are drawn only when sections exist, and a tap on one goes to
                        // onCategoryClick, which lets the caller switch to a filtered view.
                        PopularCategoriesSource(
                            categories,
                            Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            onCategoryClick,
                        )
                        sections.forEach {
                            // Items here get 12dp above and below, unlike the 4dp/20dp split in
                            // OpcSectionsScreen.
                            OpcSectionItem(
                                it,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                onItemClick,
                            )
                        }
                        // The trailing gap is 64dp here, compared with 120dp in OpcSectionsScreen.
                        Spacer(modifier = Modifier.height(64.dp))
                    }
                }
            }
            // Overlays the refresh progress at the top center, above whichever branch was chosen.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(alignment = Alignment.TopCenter),
            )
        }
    }
}
