/*
 * Builds a message from a tag and a back-stack flag. For example, tag Main with true returns
 * Main.swapFragment: pushToBackStack = true.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class SwapFragmentBackStackLog implements Function0 {
    public final String tag;
    public final boolean pushToBackStack;

    public SwapFragmentBackStackLog(String tag, boolean pushToBackStack) {
        this.tag = tag;
        this.pushToBackStack = pushToBackStack;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        return this.tag + ".swapFragment: pushToBackStack = " + this.pushToBackStack;
    }
}
