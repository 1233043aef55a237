/*
 * Supplies one of three fixed log strings as a Kotlin Function0, so the text is only produced when
 * invoke() is called; the kind chosen at construction decides which string.
 */
package app.cart.service;

import kotlin.jvm.functions.Function0;

public final class ConstantLogMessage implements Function0 {
    public final int kind;

    // Constructor for ApiPagingSource (kind = 0)
    public ConstantLogMessage(ApiPagingSource ctx) {
        this.kind = 0;
    }

    public ConstantLogMessage(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 have their own strings; kind 2 and every other value, negatives included,
        // fall through to the replenish message.
        switch (kind) {
            case 0:
                return "load: ids = null";

            case 1:
                return "changeVehicle: Popping to list screen...";

            case 2:
            default:
                return "replenishVelteMexCodes: QR pass not assigned.  Not replenishing...";
        }
    }
}
