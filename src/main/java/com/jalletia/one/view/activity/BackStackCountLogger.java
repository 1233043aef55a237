/*
 * Builds, on demand, a log line that reports how many entries the given activity's fragment back
 * stack holds, prefixed with the caller's label.
 */
package com.jalletia.one.view.activity;

public final class BackStackCountLogger implements kotlin.jvm.functions.Function0 {
    public final com.jalletia.one.view.activity.BaseActivity activity;
    public final java.lang.String prefix;

    public BackStackCountLogger(com.jalletia.one.view.activity.BaseActivity activity, java.lang.String prefix) {
        this.prefix = prefix;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The count is read at invoke time, not at construction, so it reflects the back stack
        // when the message is produced.
        int i = this.activity.getSupportFragmentManager().getBackStackEntryCount();
        return this.prefix + ".swapFragment: backStackEntryCount = " + i;
    }
}
