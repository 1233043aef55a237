package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.PaymentDetails

suspend fun FacilityViewModel.BookingPaymentCoroutine(
    data: h0_2<Resource<PaymentDetails>>,
    request: BookingDetailsRequest,
    ) {
    // Loading is posted before the request starts, so observers see it first; the repository
    // result replaces it.
    data.k(Resource.loading(null))
    data.initializeResource(null) { data.k(repository.getPaymentDetails(request).toResource()) }
}
