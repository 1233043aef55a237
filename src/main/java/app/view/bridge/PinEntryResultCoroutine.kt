/*
 * Replies to the scanner activity's caller with an OK SCAN intent that carries only a format extra
 * marking PIN entry, with no scanned text, then finishes the activity.
 */
package app.view.bridge

import android.app.Activity
import android.content.Intent
import com.jalletia.one.viewxt.BarcodeScannerActivity

class PinEntryResultCoroutine(val activity: BarcodeScannerActivity) {
    suspend fun run() {
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra("SCAN_RESULT_FORMAT", "FORMAT_PIN_ENTRY")
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
