/*
 * Function0 whose result depends on kind: 0 returns a log message about starting the endpoint
 * update, and every other kind returns Unit.INSTANCE.
 */
package app.ble.ui;

import com.jalletia.one.viewxt.TextInputDropDown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropDownSupplier implements Function0 {
    public final int kind;
    public DropDownSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ">>>>HID isEndpointSetupComplete = true. Starting update endpoint";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                int defaultFlags = TextInputDropDown.DEFAULT_FLAGS;
                return Unit.INSTANCE;
        }
    }
}
