/*
 * Supplies a value chosen by the id fixed at construction: id 0 gives Kotlin's Unit after touching
 * BarcodeScannerActivity, and any other id gives a log label.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.BarcodeScannerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyViewSupplier implements Function0 {

    public final int id;

    public DestroyViewSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // For example, id 0 gives Unit and ids 1 or 7 both give the onDestroyView label; no id
        // throws.
        switch (id) {
            case 0: {
                // Forces class initialization of BarcodeScannerActivity.
                int resultCanceled = BarcodeScannerActivity.resultCanceled;
                return Unit.INSTANCE;
            }
            default: {
                return "onDestroyView:";
            }
        }
    }
}
