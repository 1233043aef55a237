/*
 * Supplies the fixed log message saying the app switched back to the previous account after an
 * account error.
 */
package activities;

import kotlin.jvm.functions.Function0;

public final class SwitchedBackLogLambda implements Function0 {
    @Override
    public final Object invoke() {
        return "onAccountError: Switched back to previous account.";
    }
}
