/*
 * Maps the latest marketplace settings resource onto two compose states, the settings value and a
 * loading flag. A null resource changes nothing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.MarketplaceSettings
import com.jalletia.one.view.activity.MainActivity

internal class MarketplaceResourceObserver(
    private val activity: MainActivity?,
    private val resourceState: MutableState<Resource<MarketplaceSettings>?>,
    private val settingsState: MutableState<MarketplaceSettings?>,
    private val loadingState: MutableState<Boolean>
) {
    fun observe() {
        val resource = resourceState.value ?: return
        // In the success, loading and connection-failure branches, resource.data is copied into
        // the settings state, and of these only LOADING sets the flag to true. Connection failure
        // also shows the no-connection snackbar. Other statuses hand the same updates to the
        // activity's error handler as a lambda, so they run only if that handler calls it. With a
        // null activity those statuses change no state.
        when (resource.status) {
            Status.SUCCESS -> {
                settingsState.value = resource.data
                loadingState.value = false
            }
            Status.LOADING -> {
                settingsState.value = resource.data
                loadingState.value = true
            }
            Status.CONNECTION_FAILURE -> {
                settingsState.value = resource.data
                loadingState.value = false
                activity?.showNoConnectionSnackbar(ConnectionFailureAction())
            }
            else -> {
                activity?.handleResourceError(resource) { settingsState.value = resource.data; loadingState.value = false }
            }
        }
    }
}
