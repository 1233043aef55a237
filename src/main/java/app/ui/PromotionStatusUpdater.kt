/*
 * Maps the status of the current promotion resource onto the UI states. Success and loading both
 * copy the data and set the loading flag to match. Connection failure clears the flag and asks the
 * activity for its failure prompt, and every other status goes to the activity's error handler.
 */
package app.ui

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.PromotionInfo
import com.jalletia.one.view.activity.MainActivity
import androidx.compose.runtime.MutableState

/**
 * Copies the latest promotion resource into the list and loading states and
 * lets the activity report connection failures and other errors.
 */
class PromotionStatusUpdater(
    private val activity: MainActivity?,
    private val resourceState: MutableState<Resource<List<PromotionInfo>>?>,
    private val promotionsState: MutableState<List<PromotionInfo>?>,
    private val loadingState: MutableState<Boolean>,
) {
    operator fun invoke() {
        // A null resource leaves all states as they are.
        val res = resourceState.value ?: return
        when (res.status) {
            Status.SUCCESS -> {
                promotionsState.value = res.data
                loadingState.value = false
            }

            Status.LOADING -> {
                // Data is copied while loading too, so any data already in the resource shows
                // during loading.
                promotionsState.value = res.data
                loadingState.value = true
            }

            Status.CONNECTION_FAILURE -> {
                loadingState.value = false
                // With a null activity nothing is shown, but the flag is still cleared.
                activity?.showConnectionFailure(ConnectionFailureAction())
            }

            else -> activity?.handleResourceError(res, LoadFailureDismissAction(activity, res, loadingState))
        }
    }
}
