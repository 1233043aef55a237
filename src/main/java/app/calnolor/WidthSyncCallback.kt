/*
 * Converts each reported layout width to dp with the given density and hands the reduced value to
 * the caller's state.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Stores the measured width, minus 16.dp, in the width state. */
class WidthSyncCallback(
    private val density: Density,
    private val widthState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        // e.g. 720 px at density 2 gives 360.dp, stored as 344.dp; a width under 16.dp yields a
        // negative value.
        val parentInnerWidth = density.run { it.size.width.toDp() } - 16.dp
        widthState.value = parentInnerWidth
    }
}
