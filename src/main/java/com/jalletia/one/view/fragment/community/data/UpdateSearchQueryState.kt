/*
 * Stores the given text as wildcardSearch in the shared state exactly as passed, without trimming
 * or checks.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateSearchQueryState(
    private val viewModel: CommunityUiStateViewModel,
    private val searchQuery: String
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(wildcardSearch = searchQuery)
        }
    }
}
