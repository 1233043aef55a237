/*
 * Fills a caller-owned LiveData with AcUnitInfo items from the view model's repository, marking it
 * loading before the fetch runs inside ResourceUtils.initializeResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.AcUnitInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class AcUnitInfoLoadJob(
    private val result: MutableLiveData<Resource<List<AcUnitInfo>>>,
    private val viewModel: ObtaVoViewModel
) {

    suspend operator fun invoke() {
        // LiveData.value may only be set on the main thread, so invoke needs a main dispatcher.
        result.value = Resource.loading(null)
        ResourceUtils.initializeResource(result, null) {
            result.value = viewModel.repository.fetchCalnoLorList().toResource()
        }
    }

}
