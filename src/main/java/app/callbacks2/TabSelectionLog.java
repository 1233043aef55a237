/*
 * Builds a tab log line from the stored index and the tab's current text, which is read at invoke
 * time rather than at construction.
 */
package app.callbacks2;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public final class TabSelectionLog implements Function0 {
    public final /* synthetic */ TabLayout.Tab f$0;
    public final /* synthetic */ int f$1;

    public TabSelectionLog(TabLayout.Tab tab, int i) {
        this.f$1 = i;
        this.f$0 = tab;
    }

    public final Object invoke() {
        return "tab: (" + this.f$1 + ") " + this.f$0.getText();
    }
}
