/*
 * Function0 that returns the transaction-failed log message each time it is invoked.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class TransactionFailedLogSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ">>>>>HID +++++ handleMobileKeysTransactionFailed ++++++";
    }
}
