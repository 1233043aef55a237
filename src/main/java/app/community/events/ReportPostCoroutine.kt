package app.community.events

import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.MarketplaceReportRequest
import com.jalletia.one.community.viewmodel.CommunityViewModel

/**
 * Sends a report request for a marketplace listing and writes the result to
 * [CommunityViewModel.reportState].
 */
class ReportPostCoroutine(
    val viewModel: CommunityViewModel,
    val listingId: Long,
    val request: MarketplaceReportRequest,
) {
    suspend fun run() {
    // Observers see loading with no data until the report call returns.
    viewModel.reportState.value = Resource.loading(null)
    val state = viewModel.reportState
    ResourceUtils.fetchIntoStateFlow(state) {
        // The result replaces the loading value.
        state.value = viewModel.service.reportListing(listingId, request).toResource()
    }
}
}
