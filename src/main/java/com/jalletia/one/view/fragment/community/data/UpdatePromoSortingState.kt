/*
 * Sets promoSorting in the shared state to the given value.
 */
package com.jalletia.one.view.fragment.community.data

import com.jalletia.one.community.constants.PromoSorting
import kotlinx.coroutines.flow.update

class UpdatePromoSortingState(
    private val viewModel: CommunityUiStateViewModel,
    private val sorting: PromoSorting
){
    fun update(){
        // update reruns this copy if another writer changed the state in the meantime.
        viewModel.stateHolder.state.update {
            it.copy(promoSorting = sorting)
        }
    }

    /** The form SortToggleAction calls. */
    operator fun invoke() = update()
}
