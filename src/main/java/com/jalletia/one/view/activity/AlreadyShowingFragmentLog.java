/*
 * Returns one of two fixed messages chosen by variant: 0 selects the already-showing-fragment
 * text, and any other number selects the end-date click text.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class AlreadyShowingFragmentLog implements Function0 {
    public final int variant;

    public AlreadyShowingFragmentLog(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return "Fragment to be shown is already the currently showing fragment.";
            default:
                return "setupEndDate: clicked";
        }
    }
}
