/*
 * Loads QR codes into a LiveData. It posts a loading state, then, inside
 * ResourceUtils.initializeResource, refreshes from the view model's repository and posts the
 * converted Resource.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.qr.model.QrCode

suspend fun FetchQrCodesCoroutine(
    result: MutableLiveData<Resource<List<QrCode>>>,
    viewModel: QRViewModel
) {
    result.postValue(Resource.loading(null))
    ResourceUtils.initializeResource(result, null) {
        val response = viewModel.repository.refreshQrCode()
        // The cast is unchecked, and the list's element types are never verified.
        @Suppress("UNCHECKED_CAST")
        result.postValue(response.toResource() as Resource<List<QrCode>>)
    }
}
