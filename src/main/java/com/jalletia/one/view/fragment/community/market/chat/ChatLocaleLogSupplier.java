/*
 * Returns Unit for kinds 0 and 1 without side effects, and for any other kind a fixed message
 * about falling back to the device locale for the country code.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.EventChannel;
import app.util.ApiCallKt;

public final class ChatLocaleLogSupplier implements Function0 {
    public final int kind;

    public ChatLocaleLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative kinds and kinds above 1 both reach the default branch.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // The field is read but its value is not used.
                EventChannel unused = ApiCallKt.apiLogger;
                return "getLocationCountryIso: Unable to get country code from TelephonyManager.  Using device locale.";
        }
    }
}
