package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import app.ble.ui.ActivationExceptionMessage
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import com.jalletia.one.view.activity.LogMessageSupplier2
import com.selbevia.origo.api.OrigoMobileKey
import java.util.concurrent.CancellationException
import okhttp3.internal.toImmutableList

class MobileKeysLoader(private val target: MutableLiveData<Resource<List<OrigoMobileKey>>>, private val viewModel: MobileAccessViewModel) {

    suspend fun load() {
        val log = viewModel.lazyHolder
        target.value = Resource.loading(null)
        try {
            // A missing interactor or missing mobile keys give null here rather than an error.
            val fetchedKeys = viewModel.interactor?.mobileKeys?.listMobileKeys()?.toImmutableList()
            log.log(LogMessageSupplier2(fetchedKeys, 1))
            // An empty list is reported as success with null data, the same as a null list, so
            // observers cannot tell the two apart.
            if (!fetchedKeys.isNullOrEmpty()) {
                target.value = Resource.success(fetchedKeys)
            } else {
                target.value = Resource.success(null)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it is not turned into an error resource.
            if (e is CancellationException) throw e
            log.logError(e, ActivationExceptionMessage(1))
            target.value = Resource.error(e.message, null)
        }
    }
}
