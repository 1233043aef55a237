/*
 * Submits a check-in request through the FacilityViewModel's repository and publishes the outcome
 * on a LiveData. A loading state comes first, then the converted result.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.CheckInRequest
import app.util.initializeResource
import app.util.toResource

class CheckInCoroutine(
    val liveData: MutableLiveData<Resource<Unit?>>,
    val viewModel: FacilityViewModel,
    val request: CheckInRequest,
) {
    suspend fun run() {
        liveData.postValue(Resource.loading(null))
        // The result carries no payload, so observers only see loading followed by the call's
        // outcome.
        initializeResource(liveData, null) {
            val result: Resource<Unit?> = viewModel.repository.checkIn(request).toResource()
            liveData.postValue(result)
        }
    }
}
