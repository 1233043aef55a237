/*
 * Stores the given flag, null included, as isCommunityTabDirectoriesEnabled in the shared state,
 * with the other fields unchanged.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateThirdBooleanState(
   private val viewModel: CommunityUiStateViewModel,
   private val thirdFlag: Boolean?
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(isCommunityTabDirectoriesEnabled = thirdFlag)
        }
    }
}
