/*
 * Stores the given flag, null included, as isCommunityTabMarketPlaceEnabled in the shared state,
 * with every other field copied unchanged.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateFourthBooleanState(
   private val viewModel: CommunityUiStateViewModel,
   private val fourthFlag: Boolean?
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(isCommunityTabMarketPlaceEnabled = fourthFlag)
        }
    }
}
