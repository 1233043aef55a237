package app.view.bridge

import com.jalletia.one.view.activity.ActivityLogMessage
import com.jalletia.one.view.activity.DialogSaveAction
import com.jalletia.one.viewxt.BarcodeScannerActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScannerTorchListener(
    val scannerActivity: BarcodeScannerActivity,
) : DecoratedBarcodeView.TorchListener {

    /**
     * Queues an event, then records the torch as off on the activity.
     */
    override fun a() {
        scannerActivity.eventQueue.debug(DialogSaveAction(3))
        scannerActivity.updateTorchState(false)
    }

    /**
     * Same as above, but records the torch as on.
     */
    override fun b() {
        scannerActivity.eventQueue.debug(ActivityLogMessage(3))
        scannerActivity.updateTorchState(true)
    }
}
