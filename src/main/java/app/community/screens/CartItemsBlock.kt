/*
 * Lays out a list of items as a wrapping grid, sized to be placed as one entry inside a lazy list.
 * The item list, a spacing value and a click callback are given at construction and passed
 * straight on to OpcItemFlowRow, which draws the items inside the flow layout.
 */
package app.community.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.domain.OpcItem

class CartItemsBlock(

    private val items: ArrayList<OpcItem>,
    private val maxHeight: Float,
    private val onItemClick: (OpcItem) -> Unit,

    ) {

    /**
     * The LazyItemScope receiver is accepted so the block can be called as a lazy list item, but
     * the layout itself does not depend on it.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Rows wrap after three items, so seven items give rows of 3, 3 and 1. There is no
        // horizontal gap between items, and rows are 18dp apart.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            maxItemsInEachRow = 3,
            horizontalArrangement = Arrangement.spacedBy(
                space = 0.dp,
                alignment = Alignment.Start
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = 18.dp,
                alignment = Alignment.CenterVertically
            ),
            content = {
                with(OpcItemFlowRow(
                    items = items,
                    spacing = maxHeight,
                    onItemClick = onItemClick
                )) { invoke() }
            },
        )

    }
}
