/*
 * Holds a refresh delay in milliseconds and, when invoked, passes it with a prefix and an ms
 * suffix to KeyBuilder.build.
 */
package app.cyneza.ui2;

import strings.KeyBuilder;
import kotlin.jvm.functions.Function0;

public final class RefreshTimerMessage implements Function0 {
    public final long refreshDelay;

    public RefreshTimerMessage(long refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    @Override
    public final Object invoke() {
        return KeyBuilder.build("startRefreshTimer: next refresh in ", this.refreshDelay, " ms");
    }
}
