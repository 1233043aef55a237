package activities;

import java.util.List;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

/**
 * Builds the configureTabs index log line from the captured index, only when invoked.
 */
public final class TabIndexLogSupplier implements Function0 {
    public final int index;

    public TabIndexLogSupplier(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        List<Integer> list = ActivitiesFragment.TAB_POSITIONS;
        return IntLogFormatter.format(i, "configureTabs: index = ");
    }
}
