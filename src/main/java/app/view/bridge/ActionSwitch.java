/*
 * Picks what to return from the id fixed at construction, on each invoke: id 1 gives a fixed
 * message string, while ids 0, 2, 3 and any other id give Kotlin's Unit.
 */
package app.view.bridge;

import kotlin.jvm.functions.Function0;

public final class ActionSwitch implements Function0 {
    public final int id;

    public ActionSwitch(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0: return kotlin.Unit.INSTANCE;
            case 1: return "Failed to launch security settings screen.";
            case 2: return kotlin.Unit.INSTANCE;
            case 3: return kotlin.Unit.INSTANCE;
            default: return kotlin.Unit.INSTANCE;
        }
    }
}
