/*
 * Fetches the time slots for one criteria into a single live data holder. It posts a loading state
 * first, then the repository result converted to a Resource.
 */
package com.jalletia.one.facility.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.facility.model.FacilityTimeSlotInfo
import com.jalletia.one.facility.model.TimeSlotCriteria
import app.util.initializeResource
import app.util.toResource

class TimeSlotsLoader(
    private val result: MutableLiveData<Resource<List<FacilityTimeSlotInfo>>>,
    private val viewModel: FacilityViewModel,
    private val criteria: TimeSlotCriteria
) {
    suspend operator fun invoke() {
        // Loading is posted before the block runs, so observers show progress while getTimeSlots
        // is pending.
        result.postValue(Resource.loading(null))
        initializeResource(result, null) {
            result.postValue(viewModel.repository.getTimeSlots(criteria).toResource())
        }
    }
}
