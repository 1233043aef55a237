/*
 * Fetches paged promotions for an office, date range and sort order from the community service. It
 * posts them into the given LiveData as EventTimeslotInfo resources. Calling the loader itself,
 * through invoke, runs load.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.initializeResource
import app.util.toResource

internal class EventTimeslotsLoader(
        private val liveData: MutableLiveData<Resource<List<EventTimeslotInfo>>>,
        private val viewModel: CommunityViewModel,
        private val officeId: Long,
        private val dateRange: Long,
        private val sortOrder: SortOrder
) {
    suspend operator fun invoke() = load()

    suspend fun load() {
        // There is no cache here, so the loading state starts with no data.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            val promotions = fetchPromotions()
            liveData.value = promotions
        }
    }

    private suspend fun fetchPromotions() = viewModel.communityService.fetchPagedPromos(officeId, dateRange, sortOrder).toResource()
}
