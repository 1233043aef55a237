/*
 * Loads one booking's details by id from the view model's repository into the given LiveData,
 * setting a loading state first and then assigning the repository result converted by toResource,
 * with the fetch run inside initializeResource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.BookingDetailsResponse
import kotlinx.coroutines.CoroutineScope

class BookingDetailsLoader(
        private val liveData: MutableLiveData<Resource<BookingDetailsResponse>>,
        private val model: FacilityViewModel,
        private val bookingId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Assigning value rather than posting means this must run on the main thread.
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            model.repository.getBookingById(bookingId).toResource().let {
                liveData.value = it
            }
        }
    }
}
