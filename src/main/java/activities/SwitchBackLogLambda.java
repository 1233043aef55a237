package activities;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchBackLogLambda implements Function0 {
    public final int kind;

    public SwitchBackLogLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a String and every other kind returns Unit, so callers must not assume a
        // String.
        switch (this.kind) {
            case 0: {
                List list = ActivitiesFragment.TAB_POSITIONS;
                Object obj = "onAccountError: Switching back to previous account...";
                return obj;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
