/*
 * Acts as a click handler that flips event sorting between START_DATE and END_DATE and records the
 * wall-clock time of the switch in lastSortTimeState. Any sorting other than START_DATE flips to
 * START_DATE.
 */
package app.ui.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.community.CommunityUiState
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.data.SetSortingState
import kotlinx.coroutines.launch

class SortToggle(
    private val viewModel: CommunityUiStateViewModel,
    private val sortingState: State<CommunityUiState>,
    private val lastSortTimeState: MutableLongState
) : () -> Unit {
    override fun invoke() {
        // Read on each invocation rather than at construction, so the toggle follows the latest UI
        // state.
        val currentSorting = sortingState.value.eventSorting
        if (currentSorting == EventSorting.START_DATE) {
            // launch returns without awaiting SetSortingState, so the timestamp below can be
            // written before the sorting change finishes.
            viewModel.viewModelScope.launch { SetSortingState(viewModel, EventSorting.END_DATE) }
            lastSortTimeState.longValue = System.currentTimeMillis()
        } else {
            viewModel.viewModelScope.launch {
                SetSortingState(viewModel, EventSorting.START_DATE)
            }
            lastSortTimeState.longValue = System.currentTimeMillis()
        }
    }
}
