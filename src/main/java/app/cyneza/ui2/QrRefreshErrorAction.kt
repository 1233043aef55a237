/*
 * Runs when a QR code refresh fails: it clears loading, resets the QR view, marks no request in
 * progress, queues a log event, then shows an error snackbar.
 */
package app.cyneza.ui2

import res.StringResIds
import com.jalletia.common.model.Resource
import com.jalletia.one.view.fragment.fm.calnolor.LogMessageSupplier

class QrRefreshErrorAction(
    private val fragment: MobileAccessFragment,
    private val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        fragment.setLoadingFlag(false)
        fragment.resetQrView()
        fragment.qrRequestInProgress = false
        fragment.eventChannel.trySend(LogMessageSupplier(1))
        fragment.getMainActivity()?.let { activity ->
            val message = resource.message ?: fragment.getString(
                StringResIds.error_qr_code_refresh,
                resource.errorCode
            )
            activity.showSnackbar(0, message, isError = true)
        }
    }
}
