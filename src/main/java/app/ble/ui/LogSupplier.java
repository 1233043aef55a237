/*
 * Function0 that returns the visitor-activation log message for kind 0 and Unit.INSTANCE for any
 * other kind.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogSupplier implements Function0 {
    public final int kind;

    public LogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ">>>>HID .updateMobileAccessActivation() done for TYPE_VISITOR. Triggering updateEndpoint but not waiting";
            default:
                return Unit.INSTANCE;
        }
    }
}
