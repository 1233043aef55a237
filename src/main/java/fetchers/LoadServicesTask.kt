package fetchers

import androidx.lifecycle.MutableLiveData
import app.obtavo.coroutines.FmServiceLoader
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the building services of the current office into liveData. The loader sets the value
 * directly, so it runs on the main thread whatever dispatcher started this task.
 */
class LoadServicesTask(
    private val liveData: MutableLiveData<Resource<List<FmServiceInfo>>>,
    private val viewModel: ObtaVoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            FmServiceLoader(liveData, viewModel, "FM_SERVICES").load()
        }
    }
}
