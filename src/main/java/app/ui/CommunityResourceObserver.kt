/*
 * Turns the resource held in resourceState into loading-flag changes and view-model or activity
 * calls, chosen by the ordinal of its status. Each observe call reads the state once and acts on
 * that value only.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import kotlinx.coroutines.launch

class CommunityResourceObserver(private val viewModel: CommunityUiStateViewModel, private val activity: MainActivity?, private val resourceState: MutableState<Resource<*>?>, private val isLoading: MutableState<Boolean>) {
    suspend fun observe() {
        // A null resource returns at once, leaving isLoading and the view model as they were.
        val resource = resourceState.value ?: return
        when (resource.status.ordinal) {
            // Ordinal 0 casts data, unchecked, to a nullable SystemData list. setSystemData runs
            // in a new coroutine on the view model's scope, so isLoading can turn false before
            // that call has run.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val data = resource.data as List<SystemData>?
                viewModel.viewModelScope.launch {
                    viewModel.setSystemData(data)
                }
                isLoading.value = false
            }
            2 -> {
                isLoading.value = true
            }
            // Ordinal 3 clears loading and shows the no-connection snackbar with an empty
            // callback.
            3 -> {
                isLoading.value = false
                activity?.showNoConnectionSnackbar { }
            }
            else -> {
                activity?.handleResourceError(resource) { isLoading.value = false }
            }
        }
    }
}
