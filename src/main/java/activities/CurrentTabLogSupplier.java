package activities;

import java.util.List;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

/**
 * Builds the currentTab log line from the tab captured at construction, only when invoked.
 */
public final class CurrentTabLogSupplier implements Function0 {
    public final int currentTab;

    public CurrentTabLogSupplier(int i) {
        this.currentTab = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.currentTab;
        List<Integer> list = ActivitiesFragment.TAB_POSITIONS;
        return IntLogFormatter.format(i, "currentTab = ");
    }
}
