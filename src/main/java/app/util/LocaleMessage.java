/*
 * Returns the no-telephony locale fallback log line for kind 0 and Unit for any other kind, so
 * only kind 0 yields a message.
 */
package app.util;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocaleMessage implements Function0 {

    public final int kind;

    public LocaleMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            EventChannel logger = ApiCallKt.apiLogger;
            return "getLocationCountryIso: Device has no telephony feature.  Using device locale.";
        }
        return Unit.INSTANCE;
    }
}
