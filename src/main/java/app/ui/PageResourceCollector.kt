/*
 * Reads the current system-items resource from shared Compose state and passes its data to the
 * view model. The loading flag is true only while the status is LOADING. A connection failure also
 * asks the activity for a no-connection snackbar, and any other status goes to the activity's
 * error handling with a CommunityLoadFailureAction.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * Applies the latest system items resource to the view model and the loading flag.
 */
class PageResourceCollector(
    private val viewModel: CommunityUiStateViewModel,
    private val activity: MainActivity?,
    private val resultState: MutableState<Resource<Any>?>,
    private val loadingState: MutableState<Boolean>
) {

    fun collect() {
        // Null means no resource has arrived yet, so nothing changes.
        val result = resultState.value ?: return
        when (result.status) {
            Status.LOADING -> {
                viewModel.setSystemItems(result.data as List<SystemData>?)
                loadingState.value = true
            }
            Status.SUCCESS -> {
                viewModel.setSystemItems(result.data as List<SystemData>?)
                loadingState.value = false
            }
            Status.CONNECTION_FAILURE -> {
                viewModel.setSystemItems(result.data as List<SystemData>?)
                loadingState.value = false

                // LabelMapper in mode 0 takes an Int and returns Unit, which matches the (Int) ->
                // Unit close callback the snackbar expects.
                activity?.showNoConnectionSnackbar(
                    onClose = LabelMapper(0) as (Int) -> Unit
                )
            }
            else -> {
                activity?.handleResourceError(
                    resource = result,
                    otherError = CommunityLoadFailureAction(viewModel, result, activity, loadingState)
                )
            }
        }
    }
}
