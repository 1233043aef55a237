/*
 * Lazy supplier of a fixed message logged when the reset-account dialog closes.
 */
package app.login;

import kotlin.jvm.functions.Function0;

public final class ResetAccountLog implements Function0 {
    @Override
    public final Object invoke() {
        return "resetAccount: alert dialog closed";
    }
}
