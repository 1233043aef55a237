/*
 * Branches on each invoke on the variant fixed at construction: 0 returns Kotlin's Unit, and any
 * other value, for example 1, returns the text "startRefreshTimer: Flow started."
 */
package app.event.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartRefreshTimerMessage implements Function0 {
    public final int variant;

    public StartRefreshTimerMessage(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return Unit.INSTANCE;
            }
        }
        return "startRefreshTimer: Flow started.";
    }
}
