/*
 * Forwards the barcode view's torch changes to BarcodeScannerActivity: each event is logged on its
 * eventQueue and passed to updateTorchState, true for on and false for off.
 */
package app.view.bridge

import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScannerTorchListener(
    val scannerActivity: BarcodeScannerActivity,
) : DecoratedBarcodeView.TorchListener {

    override fun onTorchOff() {
        scannerActivity.eventQueue.debug { "onTorchOff" }
        scannerActivity.updateTorchState(false)
    }

    override fun onTorchOn() {
        scannerActivity.eventQueue.debug { "onTorchOn" }
        scannerActivity.updateTorchState(true)
    }
}
