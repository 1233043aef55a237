/*
 * Splits the Long from coordinates.c() into its high and low 32 bits, runs each through density.C,
 * and stores k_2 of i_2.b of the results in sizeState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import o4.i_2
import o4.k_2

class SizeStateUpdater2(
    private val density: Density,
    private val sizeState: MutableState<k_2>
): Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = k_2(i_2.b(density.C((coordinates.c() shr 32).toInt()), density.C((coordinates.c() and 0xFFFFFFFFL).toInt())))
    }
}
