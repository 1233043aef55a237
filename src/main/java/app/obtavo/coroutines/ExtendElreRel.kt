package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import argument.initializeResource
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class ExtendElreRel(
    private val liveData: h0_2<Resource<ElreRel>>,
    private val viewModel: ObtaVoViewModel,
    private val extensionId: Long
) {
    /**
     * Loading with null data is posted before the repository call for extensionId, and the call's
     * result then replaces it.
     */
    suspend operator fun invoke() {
        liveData.k(Resource.loading(null))
        initializeResource(liveData, null) {
            liveData.k(
                viewModel.repository.getCalnoLorDetail(extensionId).toResource()
            )
        }
    }
}
