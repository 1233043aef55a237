/*
 * Always returns the fixed newEmail message reporting a null subject, and holds no state.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class NewEmailLog implements Function0 {

    @Override
    public final Object invoke() {
        int _actionBarHeight = BaseActivity.actionBarHeight;
        return "newEmail: subject = null";
    }
}
