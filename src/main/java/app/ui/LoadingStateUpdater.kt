/*
 * Sets the loading flag to true when any of the three watched states holds a UiState with LOADING
 * status, and to false otherwise. Each state value must be a UiState or the cast throws.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui4.UiState
import com.jalletia.one.common.model.UiStateStatus

class LoadingStateUpdater(
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
    private val stateC: MutableState<*>,
    private val isLoadingState: MutableState<Boolean>,
) {
    fun update() {
        opcHolder
        val isLoading = (stateA.value as UiState<*>).status == UiStateStatus.LOADING ||
                (stateB.value as UiState<*>).status == UiStateStatus.LOADING ||
                (stateC.value as UiState<*>).status == UiStateStatus.LOADING

        isLoadingState.value = isLoading
    }
}
