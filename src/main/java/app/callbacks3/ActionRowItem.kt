/*
 * Shows an image picker entry that has no image, built from a painter, a click handler and a
 * visibility flag; selecting an image from this entry does nothing.
 */
package app.callbacks3

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.community2.ImagePicker
import app.imagedata.ImageData

// Picker entry without an image.
class ActionRowItem(private val state: Painter, private val onClick: () -> Unit, private val visibleState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Passing null as the item marks this as the empty entry; the first callback sets
        // visibleState to true, and the click wrapper is rebuilt only when onClick changes.
        ImagePicker(null, state, remember { { visibleState.value = true } }, remember(onClick) { { onClick() } },
            remember { { _: ImageData -> } })
    }
}
