/*
 * Layout callback that converts the measured node height from pixels to dp and writes it into the
 * shared height state.
 */
package survey.ui

import androidx.compose.ui.layout.LayoutCoordinates

class HeightMeasureListener(
    private val density: androidx.compose.ui.unit.Density,
    private val height: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        height.value = with(density) { coords.size.height.toDp() }
    }
}
