/*
 * Supplier where kind 0 returns Unit and any other kind returns a fixed message saying the mobile
 * keys transaction-completed handler is skipped and an update-completed broadcast is sent.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int kind;

    public ResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return ">>>>>HID .handleMobileKeysTransactionCompleted() not calling since it is not configured to call after startup or not pending. sending update completed broadcast";
        }
    }

}
