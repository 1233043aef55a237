/*
 * Submits the renewal payment request through the view model's repository and publishes a loading
 * state to the shared LiveData, then the response converted with toResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPRenewPaymentRequest
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class CalnoLorRenewLoader(
    private val liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
    private val viewModel: ObtaVoViewModel,
    private val renewRequest: SPRenewPaymentRequest
) {
    suspend fun load() {
        // Loading is set before the call so observers see it at once; setting value must happen on
        // the main thread, so load has to run there.
        liveData.value = Resource.loading(null)

        ResourceUtils.initializeResource(liveData, null) {
            liveData.value =
                viewModel.repository.payRenewalCalnoLor(renewRequest).toResource()
        }
    }
}
