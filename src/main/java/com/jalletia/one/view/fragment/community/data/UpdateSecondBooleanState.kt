/*
 * Stores the given flag, null included, as isCommunityTabPerksEnabled in the shared state, with
 * the other fields unchanged.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateSecondBooleanState(
    private val viewModel: CommunityUiStateViewModel,
    private val secondFlag: Boolean?
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(isCommunityTabPerksEnabled = secondFlag)
        }
    }
}
