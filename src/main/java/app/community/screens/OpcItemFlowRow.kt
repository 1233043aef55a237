/*
 * Lays out item tiles in a flow row, each with a fixed width in dp taken from spacing. A weighted
 * spacer is emitted after the even-indexed tiles, so that tile and the next one are pushed apart.
 */
package app.community.screens

import androidx.compose.foundation.layout.ExperimentalLayoutApi

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.domain.OpcItem
import app.community.ui3.ItemTile

@OptIn(ExperimentalLayoutApi::class)
class OpcItemFlowRow(
    private val items: ArrayList<OpcItem>,
    private val spacing: Float,
    private val onItemClick: (OpcItem) -> Unit,
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // With three items the order is tile0, spacer, tile1, tile2, spacer; each weight(1f)
        // spacer shares the width left over in its row.
        items.forEachIndexed { index, item ->
            ItemTile(item = item, modifier = Modifier.width(spacing.dp), onItemClick = onItemClick)
            // A spacer follows every item at an even index.
            if (index % 2 == 0) Spacer(Modifier.weight(1f))
        }
    }
}
