/*
 * Returns a fixed onAccountError log text confirming the switch back to the previous account.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class SwitchBackMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "onAccountError: Switched back to previous account.";
    }
}
