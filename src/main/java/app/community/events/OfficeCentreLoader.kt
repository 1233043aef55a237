/*
 * Fetches office centre listings for a company from the community service, passing "companyName"
 * as the keyword and the given sort order. It posts them into the given LiveData after first
 * marking it as loading with no data.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.initializeResource
import app.util.toResource

internal class OfficeCentreLoader(
        private val liveData : MutableLiveData<Resource<List<OfficeCentreInfo>>>,
        private val viewModel: CommunityViewModel,
        private val companyId : Long?,
        private val sortOrder: SortOrder
) {
    suspend fun load() {
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            val officeCentreListings = fetchCommunityListings()
            liveData.value = officeCentreListings
        }
    }

    private suspend fun fetchCommunityListings() = viewModel.communityService.fetchListingsByKeyword(companyId, "companyName", sortOrder).toResource()
}
