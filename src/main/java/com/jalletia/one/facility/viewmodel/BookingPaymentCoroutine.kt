/*
 * Posts a loading state to the given LiveData, then, inside initializeResource, posts the
 * repository's payment details for the request converted with toResource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsRequest
import com.jalletia.one.facility.model.PaymentDetails

suspend fun FacilityViewModel.BookingPaymentCoroutine(
    data: MutableLiveData<Resource<PaymentDetails>>,
    request: BookingDetailsRequest,
    ) {
    // With postValue, if the result is posted before the main thread runs, observers get only the
    // later value.
    data.postValue(Resource.loading(null))
    initializeResource(data, null) { data.postValue(repository.getPaymentDetails(request).toResource()) }
}
