/*
 * Loads one booking's details by id: posts loading, then posts the repository response converted
 * by toResource inside initializeResource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsResponse
import app.util.initializeResource
import app.util.toResource

suspend fun FacilityViewModel.LoadBookingDetailsByIdJob(
    result: MutableLiveData<Resource<BookingDetailsResponse>>,
    bookingId: Long
) {
    result.postValue(Resource.loading(null))
    initializeResource(result, null) {
        // postValue, not setValue, so this is allowed off the main thread.
        result.postValue(repository.getBookingDetails(bookingId).toResource())
    }
}
