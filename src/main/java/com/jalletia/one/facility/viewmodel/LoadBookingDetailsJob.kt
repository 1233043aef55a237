package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.BookingDetailsResponse
import util.initializeResource
import util.toResource

internal suspend fun FacilityViewModel.LoadBookingDetailsJob(
    result: h0_2<Resource<BookingDetailsResponse>>,
    request: BookingDetailsRequest
) {
    // Loading is handed to result before the repository call, so it always comes first, ahead of
    // the availability response.
    result.k(Resource.loading(null))
    result.initializeResource(null) {
        result.k(facilityRepository.checkAvailability(request).toResource())
    }
}
