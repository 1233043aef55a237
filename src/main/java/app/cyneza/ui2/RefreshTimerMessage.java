package app.cyneza.ui2;

import community.CommunityComposables;
import kotlin.jvm.functions.Function0;

public final class RefreshTimerMessage implements Function0 {
    public final long refreshDelay;

    public RefreshTimerMessage(long refreshDelay) {
        this.refreshDelay = refreshDelay;
    }

    @Override
    public final Object invoke() {
        // The captured delay is written in milliseconds, as the suffix states.
        return CommunityComposables.concat(this.refreshDelay, "startRefreshTimer: next refresh in ", " ms");
    }
}
