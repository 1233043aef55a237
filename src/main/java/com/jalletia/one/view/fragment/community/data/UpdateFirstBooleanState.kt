/*
 * Sets isCommunityTabEventsEnabled in the view model's shared state to the given flag, null
 * included.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateFirstBooleanState(
    private val viewModel: CommunityUiStateViewModel,
    private val firstFlag: Boolean?
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(isCommunityTabEventsEnabled = firstFlag)
        }
    }
}
