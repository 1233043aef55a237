/*
 * Reacts to the latest resource held in shared state. LOADING shows the activity's loading
 * indicator once, guarded by dialogShown. SUCCESS and CONNECTION_FAILURE clear that guard and hand
 * the data to the view model. Any other status goes to the activity's error handling, with a retry
 * action that shares the same states.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.imagedata.ListState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.activity.hideLoading
import com.jalletia.one.view.activity.showLoading
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

/**
 * Applies the current resource state to the loading flags, the view model and the activity.
 */
class CommunityStateHandler(
    private val activity: MainActivity?,
    private val viewModel: CommunityUiStateViewModel,
    private val resourceState: MutableState<Resource<*>?>,
    private val dialogShown: MutableState<Boolean>,
    private val listLoaded: MutableState<Boolean>,
    private val sheetState: MutableState<ListState?>
) {

    /**
     * Handle the current resource state.
     */
    fun handle() {
        // With no resource yet there is nothing to apply.
        val res = resourceState.value ?: return

        when (res.status) {
            Status.LOADING -> {
                // The flag keeps repeated LOADING states, from repeated handle calls, from showing
                // the indicator again.
                if (!dialogShown.value) {
                    activity?.showLoading(1)
                    dialogShown.value = true
                }
                // Even while loading, whatever data the resource carries, possibly null, is passed
                // to the view model.
                viewModel.setSystemData(res.data as List<Nothing>?)
                // listLoaded is true only while loading and is reset to false on success or
                // connection failure.
                listLoaded.value = true
            }

            Status.SUCCESS -> {
                dialogShown.value = false
                viewModel.setSystemData(res.data as List<Nothing>?)
                activity?.hideLoading(2)
                listLoaded.value = false
            }

            Status.CONNECTION_FAILURE -> {
                dialogShown.value = false
                viewModel.setSystemData(res.data as List<Nothing>?)
                listLoaded.value = false
                activity?.showNoConnectionSnackbar(ClearDataMessageSupplier())
            }

            else -> {
                activity?.handleResourceError(
                    res,
                    ConnectionRetryAction(viewModel, res, activity, dialogShown, listLoaded, sheetState)
                )
            }

        }
    }
}
