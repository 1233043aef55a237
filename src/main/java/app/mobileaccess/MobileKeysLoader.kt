/*
 * Fetches the mobile keys through the view model's interactor and publishes them as a LiveData
 * resource. It posts loading first, then success or error, and logs either the key list or the
 * failure.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.ble.ui.ActivationExceptionMessage
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.view.activity.LogMessageSupplier2
import com.selbevia.origo.api.OrigoMobileKey
import java.util.concurrent.CancellationException

class MobileKeysLoader(private val target: MutableLiveData<Resource<List<OrigoMobileKey>>>, private val viewModel: MobileAccessViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        val log = viewModel.lazyHolder
        target.postValue(Resource.loading(null))
        try {
            // A null interactor or a null key list yields null here, which is logged as an empty
            // list.
            val fetchedKeys = viewModel.interactor?.getMobileKeys()?.listMobileKeys()?.toList()
            log.log(LogMessageSupplier2(fetchedKeys.orEmpty(), 1))
            // An empty list is published as success with null data, so observers get the same null
            // for no interactor and for no keys.
            if (!fetchedKeys.isNullOrEmpty()) {
                target.postValue(Resource.success(fetchedKeys))
            } else {
                target.postValue(Resource.success(null))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown; any other exception becomes an error resource with no
            // data.
            if (e is CancellationException) throw e
            log.logError(e, ActivationExceptionMessage(1))
            target.postValue(Resource.error(e.message, null))
        }
    }
}
