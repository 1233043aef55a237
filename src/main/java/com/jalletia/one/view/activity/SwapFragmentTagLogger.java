/*
 * Builds, when invoked, a log line joining the caller's prefix, a fixed fragment swap label and
 * the fragment tag, in that order, via StringUtils.concat.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

public final class SwapFragmentTagLogger implements kotlin.jvm.functions.Function0 {
    public final java.lang.String prefix;
    public final java.lang.String tag;

    public SwapFragmentTagLogger(java.lang.String prefix, java.lang.String tag) {
        this.prefix = prefix;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return StringUtils.concat(this.prefix, ".swapFragment: tag = ", this.tag);
    }
}
