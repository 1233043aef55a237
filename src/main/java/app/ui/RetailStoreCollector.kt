/*
 * Applies each retail store resource to compose state. A null result is ignored. Loading and
 * success both store the list and differ only in the loading flag.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.flow.lazy.TaggedBundleFunction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.OpcRetailStore
import com.jalletia.one.view.activity.MainActivity

/**
 * Applies the latest retail stores resource to the stores state and the loading flag.
 */
class RetailStoreCollector(
    private val activity: MainActivity?,
    private val resultState: MutableState<Resource<Any>?>,
    private val storesState: MutableState<List<OpcRetailStore>?>,
    private val loadingState: MutableState<Boolean>
) {

    fun collect() {
        val result = resultState.value ?: return
        when (result.status) {
            Status.LOADING -> {
                // The data is cast unchecked to a store list, so null data sets the stores state
                // to null.
                storesState.value = result.data as List<OpcRetailStore>?
                loadingState.value = true
            }
            Status.SUCCESS -> {
                storesState.value = result.data as List<OpcRetailStore>?
                loadingState.value = false
            }
            // Unlike success, a connection failure keeps the stores already shown and only clears
            // the loading flag before the snackbar.
            Status.CONNECTION_FAILURE -> {
                loadingState.value = false

                activity?.showNoConnectionSnackbar(
                    onClose = ContinuationState()
                )
            }
            else -> {
                activity?.handleResourceError(
                    resource = result,
                    otherError = TaggedBundleFunction(loadingState, 2)
                )
            }
        }
    }
}
