/*
 * Returns a fixed log string or Unit chosen by the kind given at construction. No object is
 * captured, so each call for the same kind gives the same result.
 */
package app.lambdas;

import activities.ActivitiesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplenishLog implements Function0 {
    public final int kind;

    public ReplenishLog(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 2 and any value outside 0 to 3 return Unit, so callers cannot assume every result
        // is a String.
        switch (this.kind) {
            case 0:
                return "doWork: Replenishing offline QR codes...";
            case 1:
                // Reads the fragment's static tab list before logging.
                List<Integer> tabIds = ActivitiesFragment.TAB_POSITIONS;
                return "configureTabs: Events tab enabled";
            case 2:
                return Unit.INSTANCE;
            case 3:
                return "readCachedUserProfile: Failed to deserialize UserProfile.";
            default:
                return Unit.INSTANCE;
        }
    }
}
