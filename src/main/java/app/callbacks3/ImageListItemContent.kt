/*
 * Draws one image picker row for the ImageData at a given index of a shared snapshot list.
 * Selecting the row sets selectedState to true, and picking an image forwards it to onClick.
 */
package app.callbacks3

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.community2.ImagePicker
import app.imagedata.ImageData
import androidx.compose.runtime.snapshots.SnapshotStateList

class ImageListItemContent(private val items: SnapshotStateList<ImageData>,
    private val listState: Painter, private val onClick: (ImageData) -> Unit, private val selectedState: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside the list, or this read throws IndexOutOfBoundsException.
        val item = items[index]
        // The click callback is a no-op here, and the image callback is rebuilt only when onClick
        // changes.
        ImagePicker(item, listState, remember { { selectedState.value = true } }, remember { {} },
            remember(onClick) { ImageDataCallback(onClick) })
    }
}
