/*
 * Returns a fixed log message by kind: 0 gives the offline payment pop message, and any other
 * value, negatives included, gives the tenant linking message.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class PopOrLinkLogSupplier implements Function0<Object> {
    public final int kind;

    public PopOrLinkLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "performOfflinePayment: Popping to list screen...";
            default:
                return "linkTenant: Linking tenant...";
        }
    }
}
