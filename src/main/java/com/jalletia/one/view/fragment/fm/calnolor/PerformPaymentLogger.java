/*
 * Builds the performOfflinePayment log line from the stored type only when invoked; a null type
 * prints as "null", and no other state is read.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class PerformPaymentLogger implements Function0 {
    public final CalnoLorFragment.OfflinePaymentType type;

    public PerformPaymentLogger(CalnoLorFragment.OfflinePaymentType offlinePaymentType) {
        this.type = offlinePaymentType;
    }

    @Override
    public final Object invoke() {
        return "performOfflinePayment: type = " + this.type;
    }
}
