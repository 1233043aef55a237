package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsResponse
import util.initializeResource
import util.toResource

internal suspend fun FacilityViewModel.LoadBookingDetailsByIdJob(
    result: h0_2<Resource<BookingDetailsResponse>>,
    bookingId: Long
) {
    // Loading is handed to result before the booking details request starts.
    result.k(Resource.loading(null))
    result.initializeResource(null) {
        result.k(facilityRepository.getBookingDetails(bookingId).toResource())
    }
}
