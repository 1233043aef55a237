/*
 * Fills a lazy row in a fixed order: a top spacer, one tile per attached image, an optional add
 * tile, then a bottom spacer. The image tiles and the add tile share the painter and the selected
 * state passed in. Item keys come from ResourceFunction1 over the same snapshot list, and the tile
 * count is read from that list each time the row content is built.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import app.imagedata.ImageData
import app.callbacks2.ResourceFunction1
import composables.ComposableLambda
import app.pelsano.details.NullReturningFunction
import graphics.ImagePainter
import lazylist.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class LazyRowContent(
    private val items: SnapshotStateList<ImageData>,
    private val scrollState: ImagePainter,
    private val itemContent: (String?) -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val onBackClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p: LazyListScope) {
        p.item(content = PostScreenLambdas.topSpacerLambda)
        p.items(
            count = items.size,
            key = ResourceFunction1(items, 2),
            contentType = NullReturningFunction(),
            itemContent = ComposableLambda(-1107742582, ImageListItemContent(
                items,
                scrollState,
                itemContent,
                selectedState
            ), true)
        )
        // The add tile is only offered while fewer than five images are attached
        if (items.size < 5) {
            val actionRowItem = ActionRowItem(scrollState, onBackClick, selectedState)
            p.item(content = ComposableLambda(1148181916, actionRowItem, true))
        }
        // The bottom spacer always comes last, so with five images it sits directly after the
        // final image tile.
        p.item(content = PostScreenLambdas.bottomSpacerLambda)
    }
}
