/*
 * Maps kind to a fixed result with no captured state: 0 and 1 give message strings, and every
 * other kind gives Kotlin's Unit.INSTANCE rather than text.
 */
package auth.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublicAppInfoLogSupplier implements Function0 {
    public final int kind;

    public PublicAppInfoLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return "getPublicAppInfo: defaultTermsAndConditionsUrl = null";
            case 1: return ">>>>>HID log. configured not to track. returning";
            default: return Unit.INSTANCE;
        }
    }
}
