/*
 * Fetches the bookings for one date through the view model's repository and publishes them into
 * the given LiveData as a Resource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import java.util.Date

object SystemDataLoader {

  suspend fun load(
    liveData: MutableLiveData<Resource<List<SystemData>>>,
    viewModel: FacilityViewModel,
    dateTime: Date,
  ): Unit {
    // Observers see the loading state before the suspend fetch runs.
    liveData.value = Resource.loading(null)
    initializeResource(liveData, null) {
      liveData.value = viewModel.repository.getBookingsByDate(dateTime).toResource()
    }
  }

}
