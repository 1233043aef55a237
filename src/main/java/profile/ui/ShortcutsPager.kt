/*
 * Lays out one pager page as a row of shortcut slots, pads short pages with empty slots, and
 * animates each slot when its item changes.
 */
package profile.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Страничный список ярлыков. Каждая страница — Row из [ShortcutItem],
 * всегда ровно 4 элемента: если данных меньше — добивается
 * [ShortcutUiState.Empty].
 */
class ShortcutsPager(
    private val pagerItems: List<List<ShortcutUiState>>,
    private val onItemClick: (ShortcutUiState) -> Unit,
    private val showTitles: Boolean
) {

    @Composable
    fun PagerScope.Content(page: Int) {
        // A page of 2 gets 2 Empty entries added to a copy, leaving pagerItems untouched. A page
        // of more than 4 passes through whole, because repeat with a negative count does nothing.
        // A page index outside pagerItems throws.
        val items = pagerItems[page].run {
            if (size == 4) this
            else toMutableList<ShortcutUiState>().also { list ->
                repeat(4 - size) { list.add(ShortcutUiState.Empty) }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Each slot animates from its old item to its new one, and the label uses the item's
            // string form.
            items.forEach { item ->
                AnimatedContent(targetState = item, label = "Shortcuts.$item") { target ->
                    ShortcutItem(
                        item = target,
                        showTitles = showTitles,
                        onItemClick = onItemClick
                    )
                }
            }
        }
    }
}
