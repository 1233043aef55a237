/*
 * Toggles promo sorting: START_DATE becomes END_DATE, and any other value becomes START_DATE. The
 * update is launched in the view model's scope. The timestamp is written right after the launch,
 * so it can be set before the coroutine has applied the new sorting.
 */
package app.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.community.CommunityUiState
import com.jalletia.one.community.constants.PromoSorting
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.data.UpdatePromoSortingState
import kotlinx.coroutines.launch

/**
 * Switches the promo sorting between start date and end date and records the time of the change.
 */
class SortToggleAction(
    private val viewModel: CommunityUiStateViewModel,
    private val sortingState: MutableState<CommunityUiState>,
    private val timeState: MutableLongState
) : () -> Unit {

    override fun invoke() {
        val currentSorting = sortingState.value.promoSorting
        if (currentSorting == PromoSorting.START_DATE) {
            viewModel.viewModelScope.launch {
                UpdatePromoSortingState(viewModel, PromoSorting.END_DATE).invoke()
            }
            // Writing the wall-clock time gives observers of timeState a new value on each toggle,
            // even when the sorting switches back to an earlier choice.
            timeState.longValue = System.currentTimeMillis()
        } else {
            viewModel.viewModelScope.launch {
                UpdatePromoSortingState(viewModel, PromoSorting.START_DATE).invoke()
            }
            timeState.longValue = System.currentTimeMillis()
        }
    }
}
