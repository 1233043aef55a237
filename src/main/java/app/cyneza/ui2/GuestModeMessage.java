/*
 * Returns a fixed log text saying initialization data fetching is skipped in guest mode.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class GuestModeMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "fetchInitializationData: Guest mode.  Skipping...";
    }
}
