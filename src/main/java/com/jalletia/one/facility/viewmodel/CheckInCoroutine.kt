package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.CheckInRequest
import util.initializeResource
import util.toResource

class CheckInCoroutine(
    val liveData: h0_2<Resource<Unit?>>,
    val viewModel: FacilityViewModel,
    val request: CheckInRequest,
) {
    suspend fun run() {
        liveData.k(Resource.loading(null))
        initializeResource(liveData, null) {
            // The payload type is Unit, so the Resource state is the only meaningful part of the
            // result.
            val result: Resource<Unit?> = viewModel.repository.checkIn(request).toResource()
            liveData.k(result)
        }
    }
}
