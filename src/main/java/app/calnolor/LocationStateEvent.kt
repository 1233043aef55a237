/*
 * Converts a layout's measured pixel height into Dp through the given density and writes it into
 * shared state on every invocation.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class LocationStateEvent(
  private val density: Density,
  private val heightState: MutableState<Dp>,
) : Function1<LayoutCoordinates, Unit> {
  public override fun invoke(it: LayoutCoordinates) {
    heightState.value = with(density) {
      it.size.height.toDp()
    }
  }
}
