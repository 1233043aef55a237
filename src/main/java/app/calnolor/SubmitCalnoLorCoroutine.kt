package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorLogSupplier

/**
 * Builds an [SpPayableAmountRequest] once vehicle type, start date, end date and car park are set,
 * sends a [CalnoLorLogSupplier] for it and passes the request to [onPayable].
 */
class SubmitCalnoLorCoroutine(
    private val calnoLorState: MutableState<CalnoLorInfo2>,
    private val onPayable: (SpPayableAmountRequest) -> Unit,
) {
    fun submit() {
        val channel = PickerTags.placeholderLocal
        val current = calnoLorState.value
        // If any required field is null, submit returns early. Nothing is sent and onPayable is
        // not called.
        val vehicleType = current.vehicleType ?: return
        val startDate = current.renewCommencementDate ?: return
        val endDate = current.nextEndDate ?: return
        val carParkId = current.carPark?.id ?: return
        // A null withSecondVehicle counts as false.
        val hasSecondVehicle = current.withSecondVehicle ?: false

        val request = SpPayableAmountRequest(
            vehicleType = vehicleType,
            startDate = startDate,
            endDate = endDate,
            carParkId = carParkId,
            withSecondVehicle = hasSecondVehicle,
            isRenew = true,
        )
        // The log entry goes out before onPayable runs. isRenew is always true in this
        // request.
        PickerTags.placeholderLocal.send(CalnoLorLogSupplier(request, 2))
        onPayable(request)
    }
}
