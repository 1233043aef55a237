/*
 * Builds a log text naming a tab's index and title on invoke. For index 2 and text Info it returns
 * "setupTabs: tab = (2) Info", and a null title prints as null.
 */
package app.booking.ui;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

public final class TabLogAction implements Function0 {
    public final TabLayout.Tab tab;
    public final int index;

    public TabLogAction(final TabLayout.Tab tab, final int index) {
        this.index = index;

        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        CharSequence text = this.tab.getText();
        return "setupTabs: tab = (" + this.index + ") " + text;
    }
}
