/*
 * A layout callback that writes an element's measured size, converted from pixels to dp with the
 * given Density, into a MutableState<DpSize>.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

internal class OffsetStateUpdater (
    private val density: Density,
    private val offsetState: MutableState<DpSize>
) : (LayoutCoordinates) -> Unit
{
    override fun invoke(it: LayoutCoordinates) {
        // Only size is stored, not position. For example, 300x120 px at density 2.0 gives
        // DpSize(150.dp, 60.dp).
        offsetState.value = DpSize(
            with(density) { it.size.width.toDp() },
            with(density) { it.size.height.toDp() }
        )
    }

}
