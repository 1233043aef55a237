/*
 * Turns the current resource into a loading flag and a follow-up action. Status ordinal 0 sets the
 * view model's tag state from the data, 2 shows loading, and 3 stops loading and shows a
 * no-connection snackbar. Any other ordinal goes to the activity's error handler.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.data.SetTagsState
import kotlinx.coroutines.launch

internal fun CategoriesContentRecomposer(
    model: CommunityUiStateViewModel,
    activity: MainActivity?,
    resourceState: State<Resource<out List<Any?>?>?>,
    loadingState: MutableState<Boolean>,
) {
    // A null resource returns here, so loadingState keeps its old value.
    val resource = resourceState.value ?: return

    fun showLoadFailure() {
        // With a null activity nothing is shown and loadingState is left unchanged.
        activity?.handleResourceError(resource, LoadFailureAction(activity, resource, loadingState))
    }

    when (resource.status.ordinal) {
        0 -> {
            // SetTagsState runs in the view model's coroutine scope, and the loading flag below is
            // cleared without waiting for it.
            model.viewModelScope.launch { SetTagsState(model, resource.data) }
            loadingState.value = false
        }
        2 -> loadingState.value = true
        3 -> {
            loadingState.value = false
            activity?.showNoConnectionSnackbar(ApplyFilterAction())
        }
        else -> showLoadFailure()
    }
}
