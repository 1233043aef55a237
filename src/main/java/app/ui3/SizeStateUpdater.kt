/*
 * A layout callback that stores an element's measured pixel size in a MutableState, so readers of
 * that state recompose when the size changes.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

internal class SizeStateUpdater(private val sizeState: MutableState<IntSize>): (LayoutCoordinates) -> Unit
{
    override fun invoke(it: LayoutCoordinates) {
        sizeState.value = it.size
    }

}
