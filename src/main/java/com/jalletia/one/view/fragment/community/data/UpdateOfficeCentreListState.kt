/*
 * Replaces the whole officeCentres list in the shared state with the given one, and an empty list
 * is stored as is.
 */
package com.jalletia.one.view.fragment.community.data

import com.jalletia.one.common.model.OfficeCentreInfo
import kotlinx.coroutines.flow.update

class UpdateOfficeCentreListState(
   private val viewModel: CommunityUiStateViewModel,
   private val officeCentres: List<OfficeCentreInfo>
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(officeCentres = officeCentres)
        }
    }
}
