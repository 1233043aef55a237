package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

// Loads the result of an AC extension request into the given live data
suspend fun loadElreRel(
    liveData: MutableLiveData<Resource<ElreRel>>,
    viewModel: ObtaVoViewModel, info: ElreRelRequest,
) {
    liveData.postValue(Resource.loading(null))
    // The extension request runs inside initializeResource's block, only after the loading value
    // has been handed to liveData.
    initializeResource(liveData, null) {
        liveData.postValue(viewModel.repository.createElreRel(info).toResource())
    }
}
