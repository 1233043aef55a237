/*
 * Returns one of two fixed strings chosen by kind alone: 0 gives the privacy policy message and
 * every other kind gives the card activation message.
 */
package auth.coroutines;

import kotlin.jvm.functions.Function0;

public final class PrivacyPolicyLogSupplier implements Function0 {
    public final int kind;

    public PrivacyPolicyLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return "getPublicAppInfo: defaultPrivacyPolicyUrl = null";
            default: return ">>>>>HID log. no card activated. returning";
        }
    }
}
