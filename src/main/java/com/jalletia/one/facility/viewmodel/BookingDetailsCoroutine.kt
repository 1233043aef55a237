/*
 * Sends a booking update through the FacilityViewModel's repository and reports progress on a
 * LiveData. A loading state is posted first, then updateBooking runs inside initializeResource and
 * its converted result replaces it.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import app.util.initializeResource
import app.util.toResource

class BookingDetailsCoroutine(
    val liveData: MutableLiveData<Resource<BookingDetailsResponse>>,
    val viewModel: FacilityViewModel,
    val request: BookingDetailsRequest,
) {
    suspend fun execute() {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            // A missing bookingId is not rejected: null becomes 0L and the update is still sent
            // with the full request.
            val bookingId: Long = request.bookingId ?: 0L
            val details: Resource<BookingDetailsResponse> =
                viewModel.repository.updateBooking(bookingId, request).toResource()
            liveData.postValue(details)
        }
    }
}
