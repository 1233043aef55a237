/*
 * Sets the loading flag from the view state, so the flag is true only while the status is LOADING.
 */
package app.opc.ui

import androidx.compose.runtime.MutableState
import app.ui4.UiState
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.community.model.domain.OpcItem

class LoadingStateSync(
    private val viewState: MutableState<UiState<List<OpcItem>>>,
    private val isLoading: MutableState<Boolean>
) {

    /**
     * The flag is not observed, so it updates only when this is called again.
     */
    suspend fun invoke() {
        isLoading.value = viewState.value.status == UiStateStatus.LOADING
    }
}
