/*
 * Returns Unit for kinds 0 and 1, and for every other kind, negatives included, a fixed failure
 * message; nothing is computed or changed.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatStatusSupplier implements Function0 {
    public final int kind;

    public ChatStatusSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return "handleMobileKeysTransactionFailed: failed";
        }
    }
}
