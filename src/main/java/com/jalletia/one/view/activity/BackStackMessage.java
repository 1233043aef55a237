/*
 * Builds the goBack log line on demand from the popped flag stored at construction.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import app.ble.ui.StringUtils;

/** @noinspection ALL*/
// Bool-message lambdas.
public final class BackStackMessage implements Function0 {
    public final boolean popped;
    public BackStackMessage(boolean popped) { this.popped = popped; }
    @Override
    public final Object invoke() {
        // The string is joined here rather than in the constructor, so a supplier that is never
        // invoked builds no string.
        return StringUtils.appendBool("goBack: popped = ", popped);
    }
}
