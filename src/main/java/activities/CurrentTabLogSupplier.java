/*
 * Builds a log line for a captured tab number lazily; the text is formatted only when invoke is
 * called.
 */
package activities;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

public final class CurrentTabLogSupplier implements Function0 {
    public final int currentTab;

    public CurrentTabLogSupplier(int currentTab) {
        this.currentTab = currentTab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.format(this.currentTab, "currentTab = ");
    }
}
