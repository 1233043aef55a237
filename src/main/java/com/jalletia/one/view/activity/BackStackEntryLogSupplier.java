/*
 * Formats one fragment back-stack entry with its position only when invoked; index 2 gives the
 * goBack entry[2] label followed by the entry's toString text.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

public final class BackStackEntryLogSupplier implements Function0 {
    public final FragmentManager.BackStackEntry entry;
    public final int index;

    public BackStackEntryLogSupplier(int index, FragmentManager.BackStackEntry backStackEntry) {
        this.index = index;
        this.entry = backStackEntry;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_STATE;
        return "goBack:    entry[" + this.index + "] = " + this.entry;
    }
}
