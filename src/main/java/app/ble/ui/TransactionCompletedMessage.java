/*
 * Supplies a log value when invoked: selector 0 gives the endpoint-update text, 1 the unavailable
 * text, 4 the transaction-completed text, while 2, 3 and every other value return Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class TransactionCompletedMessage implements Function0 {
    public final int selector;

    public TransactionCompletedMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID  .handleMobileKeysTransactionCompleted() calling endpoint update since we have endpoint setup completed";
            case 1: {
                return "onUnavailable:";
            }
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return "handleMobileKeysTransactionCompleted: completed";
            default: return Unit.INSTANCE;
        }
    }
}
