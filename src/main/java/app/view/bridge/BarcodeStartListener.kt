/*
 * Click handler that runs the activity's scanBarcode off the main thread on the IO dispatcher.
 */
package app.view.bridge

import android.view.View
import com.jalletia.one.viewxt.BarcodeScannerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarcodeStartListener(val activity: BarcodeScannerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each click makes a new scope and coroutine, so repeated clicks can start overlapping
        // scans.
        CoroutineScope(Dispatchers.IO).launch {
            activity.scanBarcode()
        }
    }
}
