/*
 * Checks availability for a booking request. It posts loading, then the converted repository
 * response, into LiveData holding BookingDetailsResponse, like the by-id loader.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import app.util.initializeResource
import app.util.toResource

suspend fun FacilityViewModel.LoadBookingDetailsJob(
    result: MutableLiveData<Resource<BookingDetailsResponse>>,
    request: BookingDetailsRequest
) {
    result.postValue(Resource.loading(null))
    initializeResource(result, null) {
        // The request is sent unchanged; toResource decides between success and error.
        result.postValue(repository.checkAvailability(request).toResource())
    }
}
