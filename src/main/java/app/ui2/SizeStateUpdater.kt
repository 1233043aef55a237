/*
 * Layout callback that stores half the measured height, converted from pixels to dp with the given
 * density; 200 px at density 2 gives 50 dp.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class SizeStateUpdater(
    private val density: Density,
    private val sizeState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = with(density) { coordinates.size.height.toDp() / 2 }
    }
}
