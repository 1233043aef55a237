/*
 * Builds a message from a tag and a fragment by string concatenation, so a null fragment shows as
 * null. The constructor takes the fragment first, then the tag.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class SwapFragmentCurrentLog implements Function0 {
    public final String tag;
    public final Fragment fragment;

    public SwapFragmentCurrentLog(Fragment fragment, String tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        return this.tag + ".swapFragment: currentFragment = " + this.fragment;
    }
}
