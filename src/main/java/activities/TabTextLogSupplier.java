package activities;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

/**
 * Builds a log line pairing a tab's index with its text; index 2 and text Home give
 * "configureTabs: tab = (2) Home".
 */
public final class TabTextLogSupplier implements Function0 {
    public final int index;
    public final TabLayout.Tab tab;

    public TabTextLogSupplier(TabLayout.Tab tab, int index) {
        this.index = index;
        this.tab = tab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The tab must be non-null; its text is read when the message is built.
        return "configureTabs: tab = (" + this.index + ") " + this.tab.getText();
    }
}
