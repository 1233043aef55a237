/*
 * Formats a log line for a tab change by passing the stored tab index, followed by its label, to
 * the int formatter each time invoke runs.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class TabChangeLogSupplier implements Function0 {
    public final int index;

    public TabChangeLogSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return strings.IntLogFormatter.format(index, "ListScreen: onTabChange = ");
    }
}
