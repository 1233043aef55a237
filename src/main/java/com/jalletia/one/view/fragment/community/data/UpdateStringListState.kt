/*
 * Replaces selectedCategories in the shared state with the given list as a whole, rather than
 * merging it with earlier entries.
 */
package com.jalletia.one.view.fragment.community.data

import kotlinx.coroutines.flow.update

class UpdateStringListState(
    private val viewModel: CommunityUiStateViewModel,
    private val stringList: List<String>
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(selectedCategories = stringList)
        }
    }
}
