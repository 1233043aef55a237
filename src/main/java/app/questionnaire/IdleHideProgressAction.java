/*
 * Two-purpose supplier: mode 0 returns Unit.INSTANCE as a no-op action result, and any other mode
 * returns the onIdle hideProgress log string.
 */
package app.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleHideProgressAction implements Function0<Object> {
    public final int mode;

    public IdleHideProgressAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "onIdle: Calling hideProgress()";
        }
    }
}
