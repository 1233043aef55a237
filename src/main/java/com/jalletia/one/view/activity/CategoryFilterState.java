/*
 * Builds a status line as label, ": successful = ", flag; label "fetch" with true gives "fetch:
 * successful = true", and a null label prints as null.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class CategoryFilterState implements Function0 {
    public final String label;
    public final boolean successful;

    public CategoryFilterState(String label, boolean successful) {
        this.label = label;
        this.successful = successful;
    }

    @Override
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        return this.label + ": successful = " + this.successful;
    }
}
