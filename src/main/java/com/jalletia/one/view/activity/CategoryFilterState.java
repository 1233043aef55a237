package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class CategoryFilterState implements Function0 {
    public final String label;
    public final boolean successful;

    public CategoryFilterState(String str, boolean z) {
        this.label = str;
        this.successful = z;
    }

    @Override
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        // Plain concatenation, so a null label prints as "null".
        return this.label + ": successful = " + this.successful;
    }
}
