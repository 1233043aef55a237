/*
 * Concatenates the tag, a newFragment label and the fragment's toString, with null shown as the
 * text null. The constructor takes the fragment before the tag.
 */
package com.jalletia.one.view.activity;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class SwapFragmentNewLog implements Function0 {
    public final String tag;
    public final Fragment fragment;

    public SwapFragmentNewLog(Fragment fragment, String tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        return this.tag + ".swapFragment: newFragment = " + this.fragment;
    }
}
