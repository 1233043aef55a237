/*
 * Sets selectedLocation in the shared state to the given office centre, without checking it
 * against the officeCentres list held there.
 */
package com.jalletia.one.view.fragment.community.data

import com.jalletia.one.common.model.OfficeCentreInfo
import kotlinx.coroutines.flow.update

class UpdateSelectedOfficeCentreState(
    private val viewModel: CommunityUiStateViewModel,
    private val selectedOfficeCentre: OfficeCentreInfo
) {
    fun update(){
        viewModel.stateHolder.state.update {
            it.copy(selectedLocation = selectedOfficeCentre)
        }
    }
}
