/*
 * Loads the endpoint info through the view model's interactor into a LiveData resource, moving it
 * from loading to success or error and logging the outcome through the view model's logger.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import app.callbacks2.ValueSupplier2
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.view.activity.CacheDeleteFailureMessage
import java.util.concurrent.CancellationException

class EndpointInfoLoader(private val target: MutableLiveData<Resource<String>>, private val viewModel: MobileAccessViewModel) {

    suspend fun load() {
        val lazyHolder = viewModel.lazyHolder
        // This uses setValue rather than postValue, so load must run on the main thread, unlike
        // the other loaders here.
        target.value = Resource.loading(null)
        try {
            // Only the interactor and the endpoint info are null-checked; missing mobile keys end up in the error path
            val endpoint = viewModel.interactor?.run { getMobileKeys().endpointInfo }?.b()
            lazyHolder.log(ValueSupplier2(endpoint, 1))
            // A null interactor gives a null endpoint, which is published as success with no data
            // rather than as an error.
            target.value = Resource.success(endpoint)
        } catch (e: Exception) {
            // Cancellation is rethrown so that it stops the coroutine instead of being reported as
            // a load error.
            if (e is CancellationException) throw e
            lazyHolder.logError(e, CacheDeleteFailureMessage(1))
            target.value = Resource.error(e.message, "0")
        }
    }
}
