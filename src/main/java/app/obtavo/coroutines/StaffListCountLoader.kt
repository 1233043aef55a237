/*
 * Sets liveData to loading with no data, then in an initializeResource block calls the
 * repository's updateStaffStatus with the constructor's time bounds and publishes the converted
 * response.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.EbStaffListCount
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

internal class StaffListCountLoader(
    private val liveData: MutableLiveData<Resource<List<EbStaffListCount>>>,
    private val viewModel: ObtaVoViewModel,
    private val startTime: Long,
    private val endTime: Long,
) {
    suspend fun load() {
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            // The bounds pass through unchanged and unchecked, start first.
            val response = viewModel.repository.updateStaffStatus(startTime, endTime)
            liveData.value = response.toResource()
        }
    }
}
