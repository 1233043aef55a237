/*
 * Updates the QR pass for one code. With no code it clears the pass. When the shown expiry text is
 * unchanged and no refresh is forced, it stops early. Otherwise it decodes the bitmap, works out
 * the next refresh time, stores the remaining delay on the fragment and starts pass sync. Progress
 * is reported as events on the fragment's eventChannel throughout.
 */
package app.cyneza.ui2

import androidx.compose.runtime.MutableState
import app.security.crypto.DateFormatter
import app.calnolor.ParkingLogLambda
import app.ble.ui.StringUtils
import app.ui.RefreshTimeFunction
import app.util.addMinutes
import app.util.formatRelativeDay
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.MultiPayloadSupplier
import com.jalletia.one.view.activity.ScreenMessageSupplier
import com.jalletia.one.view.activity.SplashLogSupplier
import com.jalletia.one.view.fragment.fm.calnolor.RenewalLogSupplier
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

internal class QrCodeRefreshSuspend(
    private val code: QrCode?,
    private val fragment: MobileAccessFragment,
    private val forceRefresh: Boolean,
    private val nowMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val statusState = this@QrCodeRefreshSuspend.fragment.statusText as MutableState<String>
        val it = code
        // With no code, the bitmap and status text are cleared and no refresh is scheduled.
        if (it == null) {
            this@QrCodeRefreshSuspend.fragment.qrBitmap.value = null
            this@QrCodeRefreshSuspend.fragment.eventChannel.send { "updateQrPass: no QR code, pass cleared" }
            val statusText = ""
            statusState.value = statusText
            return
        }
        var statusText: String
        // A missing validTo uses the current time, so the status then shows the moment of this
        // call.
        val validTo = Date(it.validTo ?: Date().time)
        val dateFormatted = validTo.formatRelativeDay("dd MMMM yyyy")
        statusText = StringUtils.concat(
            dateFormatted, ", ", DateFormatter.format("hh:mm a", validTo, Locale.getDefault())
        )
        this@QrCodeRefreshSuspend.fragment.eventChannel.send(MultiPayloadSupplier(2, statusText))
        // This is read before any write, so it still holds the status set by the previous run.
        val previousStatus = statusState.value
        this@QrCodeRefreshSuspend.fragment.eventChannel.send { "updateQrPass: previous status = $previousStatus" }
        // The shown expiry is already current, so the QR code is kept unless a refresh is forced
        if ((statusText == previousStatus) && !this@QrCodeRefreshSuspend.forceRefresh) {
            this@QrCodeRefreshSuspend.fragment.eventChannel.send(ScreenMessageSupplier(1))
            return
        }
        this@QrCodeRefreshSuspend.fragment.eventChannel.send(ParkingLogLambda(this@QrCodeRefreshSuspend.fragment, 3))
        this@QrCodeRefreshSuspend.fragment.decodeQrBitmap(it)
        this@QrCodeRefreshSuspend.fragment.eventChannel.send(SplashLogSupplier(2))
        // Next refresh: the code's expiry when forced, otherwise now plus the configured refresh interval
        val tentativeNextRefresh = if (this@QrCodeRefreshSuspend.forceRefresh) (it.validTo ?: -1L) else {
            val qrRefreshInterval = (this@QrCodeRefreshSuspend.fragment.getConfigViewModel().repository.getConfig().qrRefreshInterval ?: -1)
            (if (qrRefreshInterval > 0) Date().addMinutes(qrRefreshInterval).time else -1L)
        }
        // Example: when forced with validTo = nowMillis + 60000, the result is 60000; a missing
        // validTo or a non-positive interval gives -1. In the interval case Date() is read after
        // nowMillis, so remaining is the interval plus the time elapsed since nowMillis.
        val remaining = if (tentativeNextRefresh > 0L) (tentativeNextRefresh - nowMillis) else -1L
        this@QrCodeRefreshSuspend.fragment.retryDelay = remaining
        this@QrCodeRefreshSuspend.fragment.eventChannel.send { "updateQrPass: loading started at $nowMillis" }
        this@QrCodeRefreshSuspend.fragment.eventChannel.send(RefreshTimeFunction(tentativeNextRefresh, 1))
        this@QrCodeRefreshSuspend.fragment.eventChannel.send(RenewalLogSupplier(this@QrCodeRefreshSuspend.fragment, 4))
        // Passes true only when a positive next refresh time was found.
        this@QrCodeRefreshSuspend.fragment.startPassSync(tentativeNextRefresh > 0L)
        val dateFormattedAgain = validTo.formatRelativeDay("dd MMMM yyyy")
        statusText = StringUtils.concat(
            dateFormattedAgain, ", ", DateFormatter.format("hh:mm a", validTo, Locale.getDefault())
        )
        // Written last, so the next run compares against this expiry text and stops early if it is
        // unchanged.
        statusState.value = statusText
    }
}
