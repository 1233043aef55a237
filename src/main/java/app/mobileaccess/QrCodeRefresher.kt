/*
 * Refreshes the QR code in two stages. It first posts the repository's latest code as loading
 * data, then fetches a fresh code from the backend inside initializeResource. The code read in the
 * first stage goes to the fetch class, so a failed response can still carry it. If that first read
 * throws, loading is posted with no data and the fetch still runs.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import app.callbacks2.LazyQrLogMessage
import app.util.errorFromResponse
import app.util.initializeResource
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.AuthMessageSupplier
import com.jalletia.one.view.activity.CacheLogMessages

class QrCodeRefresher(private val target: MutableLiveData<Resource<QrCode>>, private val viewModel: QRViewModel) {

    suspend fun refresh() {
        val log = viewModel.lazyHolder
        var current: QrCode? = null
        try {
            log.log(CacheLogMessages(2))
            val cached = viewModel.repository.getLatestQrCode()
            log.log(LazyQrLogMessage(cached, 1))
            target.postValue(Resource.loading(cached))
            current = cached
        } catch (e: Throwable) {
            log.logError(e, QrFailureMessage())
            target.postValue(Resource.loading(null))
        }
        initializeResource(target, null) {
            QrCodeRefreshFetch(viewModel, target, current).fetch()
        }
    }

    private class QrCodeRefreshFetch(
        private val viewModel: QRViewModel,
        private val target: MutableLiveData<Resource<QrCode>>,
        private val cachedQrCode: QrCode?,
    ) {
        suspend fun fetch() {
            val log = viewModel.lazyHolder
            log.log(AuthMessageSupplier(2))
            val response = viewModel.repository.fetchQrCode()
            val body = response.body()
            log.log(IntentResultMessage(body, 0))
            // Success needs a 2xx status, a non-null body and the body's own success flag; if any
            // of these is missing, the error branch runs.
            if (response.raw().isSuccessful && body != null && body.success) {
                target.postValue(Resource.success(body.data))
            } else {
                // first: error code, second: error message
                val errorInfo = errorFromResponse(response)
                log.log(QrCodeValueMessage(errorInfo.first))
                log.log(DebugMessageSupplier(errorInfo.second, 0))
                log.log(ImageIntentMessage(cachedQrCode, 0))
                // The code read earlier is passed along with the error, so observers can keep
                // showing it after a failed refresh.
                target.postValue(Resource.error(errorInfo.second, errorInfo.first, cachedQrCode))
            }
        }
    }
}
