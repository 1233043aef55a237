package app.qr

import androidx.lifecycle.MutableLiveData
import app.mobileaccess.QrCodeRefresher
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.qr.model.QrCode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks the server for the current QR pass code: result gets the stored code as LOADING, then the
 * fetched one (QrCodeRefresher).
 */
class RequestQrCodeTask(
    private val result: MutableLiveData<Any?>,
    private val viewModel: QRViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        QrCodeRefresher(result as MutableLiveData<Resource<QrCode>>, viewModel).refresh()
}
