/*
 * Loads the HID invitation code from the view model's repository into a LiveData resource. It can
 * be called through load or used as a suspend function of a CoroutineScope, whose scope argument
 * is ignored.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.model.HidInvitationCode
import com.jalletia.one.mobileaccess.viewmodel.MobileAccessViewModel
import kotlinx.coroutines.CoroutineScope
import com.jalletia.one.common.model.BackEndResponse
import retrofit2.Response

class HidInvitationCodeLoader(private val target: MutableLiveData<Resource<HidInvitationCode>>, private val viewModel: MobileAccessViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // postValue lets this run off the main thread, and loading is posted before the fetch
        // block is handed to initializeResource.
        target.postValue(Resource.loading(null))
        initializeResource(target, null) {
            HidInvitationCodeFetch(target, viewModel).fetch()
        }
    }

    private class HidInvitationCodeFetch(
        private val target: MutableLiveData<Resource<HidInvitationCode>>,
        private val viewModel: MobileAccessViewModel
    ) {
        suspend fun fetch() {
            // The repository result is untyped, so it is cast here: a result that is not a
            // Response throws at this line, while wrong type arguments would only show up later.
            @Suppress("UNCHECKED_CAST")
            val loadedData = viewModel.repository.loadData() as Response<BackEndResponse<HidInvitationCode>>
            target.postValue(loadedData.toResource())
        }
    }
}
