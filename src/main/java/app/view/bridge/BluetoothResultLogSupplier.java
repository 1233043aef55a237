/*
 * Builds a log line for a Bluetooth enable request's result code only when invoke runs, passing
 * the code captured at construction and its label to IntLogFormatter.format.
 */
package app.view.bridge;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class BluetoothResultLogSupplier implements Function0 {

    public final int resultCode;

    public BluetoothResultLogSupplier(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(resultCode, "EnableBluetoothRequest.parseResult: resultCode = ");
    }
}
