package app.cyneza.ui2

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

/**
 * Result of replenishing the offline QR codes; once the call is over (any status but LOADING), the
 * Access tab reads the stored codes again. kind tells the screen (2: MobileAccessFragment).
 */
class QrCodeResultHandler(private val fragment: MobileAccessFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<*>? ?: return
        if (resource.status != Status.LOADING) {
            fragment.eventChannel.send { "fetchQrCode: ${resource.status}" }
            fragment.observeQrState()
        }
    }
}
