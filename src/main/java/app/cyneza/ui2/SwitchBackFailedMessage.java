/*
 * Returns a fixed onAccountError log text for a failed switch back to the previous account.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class SwitchBackFailedMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "onAccountError: Unable to switch back to previous account.";
    }
}
