/*
 * Closes the barcode scanner screen on click by calling finish on the activity given at
 * construction; the clicked view is not used.
 */
package app.view.bridge;

import android.view.View;

import com.jalletia.one.viewxt.BarcodeScannerActivity;

public final class CloseClickListener implements View.OnClickListener {

    /**
     * Holds the activity for the listener's whole life, so the listener should not outlive the
     * screen it closes.
     */
    public final BarcodeScannerActivity activity;

    public CloseClickListener(BarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Forces class initialization of BarcodeScannerActivity.
        int resultCanceled = BarcodeScannerActivity.resultCanceled;
        activity.finish();
    }
}
