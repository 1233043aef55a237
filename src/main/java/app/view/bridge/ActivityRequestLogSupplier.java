/*
 * Builds a log line for an activity result's request code only when invoke runs; the code is
 * captured at construction and passed with its label to IntLogFormatter.format, which builds the
 * returned text.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.BarcodeScannerActivity;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class ActivityRequestLogSupplier implements Function0 {

    public final int requestCode;

    public ActivityRequestLogSupplier(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke() {
        // Forces class initialization of BarcodeScannerActivity.
        int resultCanceled = BarcodeScannerActivity.resultCanceled;
        // The returned text is built from the captured code, so the supplier can be called many
        // times and gives the same result each time.
        return IntLogFormatter.format(requestCode, "onActivityResult: requestCode = ");
    }
}
