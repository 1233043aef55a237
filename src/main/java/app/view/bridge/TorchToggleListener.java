/*
 * Toggles the barcode view's torch on click. It first logs an entry through the scanner activity's
 * event queue, then uses the activity's torchOn flag to choose whether to turn the torch off or
 * on. The listener reads torchOn but never writes it, so the flag has to change elsewhere, or each
 * click would repeat the same switch.
 */
package app.view.bridge;

import android.view.View;

import com.jalletia.one.view.activity.AccountLogSupplier;
import com.jalletia.one.viewxt.BarcodeScannerActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import databinding.ActivityBarcodeScannerBinding;

public final class TorchToggleListener implements View.OnClickListener {

    public final BarcodeScannerActivity activity;

    public final ActivityBarcodeScannerBinding layout;

    public TorchToggleListener(BarcodeScannerActivity activity, ActivityBarcodeScannerBinding layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        DecoratedBarcodeView barcodeView = layout.decoratedBarcodeView;
        BarcodeScannerActivity scannerActivity = activity;
        // Logging happens before the torch call, so an entry is written even if switching fails;
        // the supplier receives the activity and id 3.
        scannerActivity.eventQueue.log(new AccountLogSupplier(scannerActivity, 3));
        // The direction comes from the activity's flag, not from querying the view: true turns the
        // torch off and false turns it on.
        if (scannerActivity.torchOn) {
            // Switches the torch, then tells the view's torch listener (ScannerTorchListener).
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }
}
