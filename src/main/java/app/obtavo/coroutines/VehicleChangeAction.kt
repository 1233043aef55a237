/*
 * Submits a vehicle change request through the view model's repository and publishes its progress,
 * then the converted result, into the LiveData passed in by the caller.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpVehicleChangeRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class VehicleChangeAction(
        private val liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
        private val viewModel: ObtaVoViewModel,
        private val request: SpVehicleChangeRequest
) {
    suspend fun run() {
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            // The request is stored at construction, so calling run again sends the same request
            // again.
            val response = viewModel.repository.changeCalnoLorVehicle(request)
            liveData.value = response.toResource()
        }
    }
}
