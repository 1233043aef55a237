/*
 * Function0 that returns the mobile-key exception log message for kind 0 and Unit.INSTANCE for any
 * other kind.
 */
package app.ble.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobileKeyErrorSupplier implements Function0 {
    public final int kind;
    public MobileKeyErrorSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ">>>>HID Mobile key exception when calling get mobile keys";
            default:
                return Unit.INSTANCE;
        }
    }
}
