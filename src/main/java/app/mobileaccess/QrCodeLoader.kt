/*
 * Loads the latest QR code from the QR view model's repository. It first posts the currently
 * stored code as loading data, so observers can show it while the fetch runs.
 */
package app.mobileaccess

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.ClearedLogSupplier
import java.util.concurrent.CancellationException

class QrCodeLoader(private val target: MutableLiveData<Resource<QrCode>>, private val viewModel: QRViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        val log = viewModel.lazyHolder
        val repo = viewModel.repository
        val existing = repo.getCurrentQrCode()
        target.postValue(Resource.loading(existing))
        try {
            val fetched = repo.getLatestQrCode()
            log.log(QrResultMessage(fetched, 0))
            target.postValue(Resource.success(fetched))
        } catch (e: Throwable) {
            // Throwable is caught, but cancellation is still rethrown; the error carries no data,
            // so the stored code posted with loading is not kept.
            if (e is CancellationException) throw e
            log.logError(e, ClearedLogSupplier(2))
            target.postValue(Resource.error(e.message, null))
        }
    }
}
