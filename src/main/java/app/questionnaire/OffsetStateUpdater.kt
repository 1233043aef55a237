/*
 * Used as a layout-coordinates callback, it converts the measured pixel size to dp with the given
 * density and writes the result into the shared state. For example, 300×120px at density 2 becomes
 * 150×60dp.
 */
package app.questionnaire

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize

internal class OffsetStateUpdater(
    private val density: Density,
    private val offsetState: MutableState<DpSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        offsetState.value = DpSize(
            width = with(density) { it.size.width.toDp() },
            height = with(density) { it.size.height.toDp() })
    }
}
