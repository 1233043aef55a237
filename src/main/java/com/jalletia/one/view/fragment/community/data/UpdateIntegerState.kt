/*
 * Writes the given count, or null, into notificationCount of the shared state, leaving the other
 * fields as they were.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateIntegerState(
    private val viewModel: CommunityUiStateViewModel,
    private val integerValue: Int?
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(notificationCount = integerValue)
        }
    }
}
