package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** The log text after a swapped screen has had its second to settle (FragmentTransitionCoroutine). */
public final class PostScreenComponents implements Function0 {
    public final BaseActivity activity;
    public final String tag;

    public PostScreenComponents(BaseActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.tag + ".swapFragment: done";
    }
}
