package activities;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SwitchedBackLogLambda implements Function0 {
    @Override
    public final Object invoke() {
        // Always returns this same fixed message string.
        List list = ActivitiesFragment.TAB_POSITIONS;
        Object obj = "onAccountError: Switched back to previous account.";
        return obj;
    }
}
