package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

/**
 * Log text telling whether any day is checked in DaySelectionFragment.
 */
public final class NoSelectionAnimation2 implements Function0 {
    public final boolean checked;

    public NoSelectionAnimation2(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        return "notifySelectionChanged: hasSelection = " + checked;
    }
}
