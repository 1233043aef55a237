/*
 * Returns a fixed log string or Unit chosen by the kind given at construction. Nothing is captured
 * beyond the kind, so results never vary between calls.
 */
package app.lambdas;

import activities.ActivitiesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimerLog implements Function0 {
    public final int kind;

    public TimerLog(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 3 and any value outside 0 to 3 return Unit instead of a message.
        switch (this.kind) {
            case 0:
                return "replenishVelteMexCodes: Refresh token expired or no user logged in.";
            case 1:
                // The 5000 ms in this text is a literal and is not tied to any delay set in this
                // class.
                return "timerJob: Waiting for 5000 ms...";
            case 2:
                // Reads the fragment's static tab list before logging.
                List<Integer> tabIds = ActivitiesFragment.TAB_POSITIONS;
                return "configureTabs: Perks tab enabled";
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
