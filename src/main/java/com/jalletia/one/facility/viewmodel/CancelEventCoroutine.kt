package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.event.model.CancellationRequest
import util.initializeResource
import util.toResource

class CancelEventCoroutine(
    val liveData: h0_2<Resource<Unit?>>,
    val viewModel: FacilityViewModel,
    val eventId: Long,
    val request: CancellationRequest,
) {
    suspend fun run() {
        liveData.k(Resource.loading(null))
        initializeResource(liveData, null) {
            // This path calls confirmCancellation, while CancelEventAltCoroutine sends the same
            // eventId and request to requestCancellation.
            val result: Resource<Unit?> =
                viewModel.repository.confirmCancellation(eventId, request).toResource()
            liveData.k(result)
        }
    }
}
