/*
 * Layout callback that stores in centerOffset half the space boxHeight leaves after the measured
 * height plus 24 dp.
 */
package survey.ui

import androidx.compose.ui.unit.dp

class CenterOffsetListener(
    private val density: androidx.compose.ui.unit.Density,
    private val boxHeight: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val centerOffset: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
) : (androidx.compose.ui.layout.LayoutCoordinates) -> Unit {
    override fun invoke(coords: androidx.compose.ui.layout.LayoutCoordinates) {
        val height = with(density) { coords.size.height.toDp() }
        // Example: a 600 dp box and 76 dp text give (600 - 100) / 2 = 250 dp.
        centerOffset.value = (boxHeight.value - (height + 24.dp)) / 2
    }
}
