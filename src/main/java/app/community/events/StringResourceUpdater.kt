/*
 * Looks up an account by name and publishes it as a success in accountFlow; a thrown error leaves
 * the flow unchanged.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel

class StringResourceUpdater(
    private val viewModel: CommunityViewModel,
    private val query: String,
) {
    suspend fun update() {
        viewModel.accountFlow.value = Resource.success(
            viewModel.communityService.fetchAccountByName(query)
        )
    }
}
