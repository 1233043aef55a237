/*
 * Function0 that returns the same fixed log message each time.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class KeysNotInSdkSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ">>>>HID Keys are not in SDK yet";
    }
}
