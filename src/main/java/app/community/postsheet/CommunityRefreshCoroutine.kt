/*
 * Suspending wrapper that asks the community view model to refresh.
 */
package app.community.postsheet

import com.jalletia.one.community.viewmodel.CommunityViewModel

internal suspend fun CommunityRefreshCoroutine(viewModel: CommunityViewModel) {
    viewModel.refresh()
}
