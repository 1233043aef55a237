/*
 * Fetches the detail for extensionId from the view model's repository and publishes it through the
 * given LiveData, first as loading, then as the converted repository result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class ExtendElreRel(
    private val liveData: MutableLiveData<Resource<ElreRel>>,
    private val viewModel: ObtaVoViewModel,
    private val extensionId: Long
) {
    suspend operator fun invoke() {
        // postValue can be called off the main thread, and if both posts arrive before dispatch,
        // observers see only the final result.
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            liveData.postValue(
                viewModel.repository.getCalnoLorDetail(extensionId).toResource()
            )
        }
    }
}
