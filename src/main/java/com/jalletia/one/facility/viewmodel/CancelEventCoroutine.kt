/*
 * Confirms cancellation of one event by id via the repository's confirmCancellation, and publishes
 * the outcome on a LiveData. Loading is posted before the suspend call and the converted result
 * after it.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.event.model.CancellationRequest
import app.util.initializeResource
import app.util.toResource

class CancelEventCoroutine(
    val liveData: MutableLiveData<Resource<Unit?>>,
    val viewModel: FacilityViewModel,
    val eventId: Long,
    val request: CancellationRequest,
) {
    suspend fun run() {
        // postValue is used rather than setValue, so run may be called from a background
        // coroutine.
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            val result: Resource<Unit?> =
                viewModel.repository.confirmCancellation(eventId, request).toResource()
            liveData.postValue(result)
        }
    }
}
