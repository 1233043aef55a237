package app.view.bridge

import com.jalletia.one.viewxt.ScanResult2
import androidx.activity.result.ActivityResultCallback
import com.journeyapps.barcodescanner.ScanIntentResult

class PinFormatResultListener(
    val onResult: (ScanResult2) -> Unit,
) : ActivityResultCallback<ScanIntentResult> {

    override fun onActivityResult(result: ScanIntentResult) {
        // The FORMAT_PIN_ENTRY tag or missing contents counts as cancelled; any other value counts as success.
        val isCancelled = result.formatName == "FORMAT_PIN_ENTRY" || result.contents == null
        if (isCancelled) {
            onResult(ScanResult2.Cancelled)
        } else {
            onResult(ScanResult2.QrCode(result.contents))
        }
    }
}
