/*
 * Builds a log line naming the stored offline payment type through its toString only when invoked;
 * a null type prints as "null".
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class OfflinePaymentLogger implements Function0 {
    public final CalnoLorFragment.OfflinePaymentType type;

    public OfflinePaymentLogger(CalnoLorFragment.OfflinePaymentType offlinePaymentType) {
        this.type = offlinePaymentType;
    }

    @Override
    public final Object invoke() {
        return "performOfflinePayment: type = " + this.type;
    }
}
