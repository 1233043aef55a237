/*
 * Builds an SpPayableAmountRequest for a renewal from the current form state and passes it to
 * onPayment.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import kotlinx.coroutines.CoroutineScope

class PayableAmountSubmitter(
    private val onPayment: (SpPayableAmountRequest) -> Unit,
    private val state: MutableState<CalnoLorInfo2>
) : suspend (CoroutineScope) -> Unit {
    // Build the request and invoke payment
    override suspend fun invoke(scope: CoroutineScope) {
        // If any of vehicleType, renewCommencementDate, nextEndDate or carPark is null, invoke
        // returns at once and onPayment is not called.
        val vType = state.value.vehicleType ?: return
        val renewDate = state.value.renewCommencementDate ?: return
        val endDate = state.value.nextEndDate ?: return
        val area = state.value.carPark ?: return
        // withSecondVehicle becomes false when null, and isRenew is always true.
        val req = SpPayableAmountRequest(
            vehicleType = vType,
            startDate = renewDate,
            endDate = endDate,
            carParkId = area.id,
            withSecondVehicle = state.value.withSecondVehicle == true,
            isRenew = true
        )
        // The request is logged before payment, so it appears in the log even if onPayment throws.
        PickerTags.logger.log { "onWithinOne withSecondVehicle: $req" }
        onPayment(req)
    }
}
