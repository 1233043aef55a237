/*
 * Adapts the QR-code replenishment to a suspend function of a CoroutineScope, so a coroutine
 * launcher can take it. Invoking it builds a FetchQrCodesCoroutine from the result LiveData and
 * the view model.
 */
package app.qr

import androidx.lifecycle.MutableLiveData
import app.mobileaccess.FetchQrCodesCoroutine
import com.jalletia.common.model.Resource
import com.jalletia.one.mobileaccess.viewmodel.QRViewModel
import com.jalletia.one.qr.model.QrCode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Replenishes the VelteMex QR codes kept for offline use; result gets the fetched codes
 * (FetchQrCodesCoroutine).
 */
class FetchQrCodeTask(
    private val result: MutableLiveData<Any?>,
    private val viewModel: QRViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked; it holds only if result carries Resource<List<QrCode>>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        FetchQrCodesCoroutine(result as MutableLiveData<Resource<List<QrCode>>>, viewModel)
}
