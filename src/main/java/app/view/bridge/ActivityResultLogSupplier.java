/*
 * Builds a log line for an activity result's result code only when invoke runs; the code is
 * captured at construction and passed with its label to IntLogFormatter.format, which builds the
 * returned text.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.BarcodeScannerActivity;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class ActivityResultLogSupplier implements Function0 {

    public final int resultCode;

    public ActivityResultLogSupplier(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public final Object invoke() {
        // Forces class initialization of BarcodeScannerActivity.
        int resultCanceled = BarcodeScannerActivity.resultCanceled;
        // The captured code is never changed, so repeated calls give the same text.
        return IntLogFormatter.format(resultCode, "onActivityResult: resultCode = ");
    }
}
