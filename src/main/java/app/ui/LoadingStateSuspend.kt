/*
 * Mirrors a UI state's status onto the activity's loading indicator: LOADING shows it, any other
 * status hides it, and SUCCESS also clears the query and opens the dialog.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.UiStateStatus
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import app.ui4.UiState

internal class LoadingStateSuspend(
    private val activity: MainActivity?,
    private val uiState: MutableState<UiState<*>>,
    private val query: MutableState<String?>,
    private val dialogVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uState = uiState.value
        when (uState.status) {
            UiStateStatus.LOADING -> {
                activity?.showLoading()
            }

            else -> {
                // Statuses other than LOADING and SUCCESS only hide the indicator and leave the
                // query and the dialog as they were.
                activity?.hideLoading()

                if (uState.status == UiStateStatus.SUCCESS) {
                    query.value = null
                    dialogVisible.value = true
                }
            }
        }
    }
}
