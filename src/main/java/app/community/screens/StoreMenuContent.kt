/*
 * Builds the lazy list content for one store's menu. The store header comes first. After it comes
 * either a single no-items placeholder or, when groups exist, an optional recommended block
 * followed by every group. Recommended items are gathered from all groups first, so they also
 * appear again inside their own groups.
 */
package app.community.screens

import com.jalletia.one.community.model.domain.OpcItem
import com.jalletia.one.community.model.domain.OpcMenuGroup
import com.jalletia.one.community.model.domain.OpcRetailStore

import androidx.compose.foundation.lazy.LazyListScope

internal class StoreMenuContent(
    private val store: OpcRetailStore,
    private val onStoreClick: (Long) -> Unit,
    private val onInfoClick: () -> Unit,
    private val spacing: Float,
    private val onItemClick: (OpcItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumnMv: LazyListScope) {
        // The store header is always the first item.
        LazyColumnMv.item { with(RetailStoreItem(store, onStoreClick, onInfoClick)) { invoke() } }
        // A null menuGroups is treated as empty and takes the placeholder branch.
        val groups = store.menuGroups.orEmpty()
        if (groups.isEmpty()) {
            LazyColumnMv.item(content = CommunitySingletons.noItemsLambda)
        } else {
            // Recommended items are gathered across groups. A null isRecommended counts as false,
            // and a group with null items adds nothing. For example, groups [A(rec), B] and
            // [C(rec)] give [A, C].
            val recommendedItems: MutableList<OpcItem> = mutableListOf()
            for (group in groups) {
                val it = group.items
                recommendedItems.addAll(it?.filter { item -> item.isRecommended == true } ?: emptyList())
            }

            // The popular header and block are added only when at least one item is recommended.
            if (recommendedItems.isNotEmpty()) {
                LazyColumnMv.item(content = CommunitySingletons.popularHeaderLambda)
                LazyColumnMv.item {
                    // spacing is passed as the block's maxHeight.
                    CartItemsBlock(
                        items = ArrayList(recommendedItems),
                        maxHeight = spacing,
                        onItemClick = onItemClick
                    )(this)
                }
            }
            for (group in groups) {
                // itemCount decides the branch, not the items list. A null or zero itemCount shows
                // the placeholder even when items is non-empty. A positive count with null items
                // shows only the header.
                val itemCount = group.itemCount ?: 0

                LazyColumnMv.item {
                    MenuGroupHeader(group)(this)
                }

                if (itemCount > 0) {
                    // Each item gets its own lazy item, so rows compose one at a time as they
                    // scroll into view.
                    group.items?.forEach { item ->
                        LazyColumnMv.item {
                            ItemRow(item, onClick = onItemClick)(this)
                        }
                    }
                } else {
                    LazyColumnMv.item(content = CommunitySingletons.noItemsPaddedLambda)
                }
            }
        }
    }
}
