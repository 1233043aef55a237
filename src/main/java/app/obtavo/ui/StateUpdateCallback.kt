/*
 * Forwards a value to one of two targets chosen by type. With 0, a validation Resource and a QR
 * string go to PromoRedemptionFragment.handleValidationResult. Any other type converts a packed
 * GeoCoordinates value with the owner Density and stores the result as a Dp in the given
 * MutableState.
 */
package app.obtavo.ui

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import q3.GeoCoordinates

internal class StateUpdateCallback(
    private val type: Int,
    private val owner: Any,
    private val state: Any
) : (Any) -> Unit {
    override fun invoke(resource: Any) {
        when (type) {
            0 ->
                (owner as PromoRedemptionFragment).apply {
                    // state must be the QR string here; any other type throws ClassCastException.
                    this.handleValidationResult(state as String, resource as Resource<*>)
                }

            else -> (owner as Density).run {
                // the lower 32 bits of the packed size hold the height
                val heightInDp =
                    this.toDockPosition(((resource as GeoCoordinates).rawValue.and(0xffffffffL).toInt()))
                (state as MutableState<Dp>).value = Dp(heightInDp)
            }
        }
    }

}
