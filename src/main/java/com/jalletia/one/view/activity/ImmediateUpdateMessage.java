/*
 * Builds the handleImmediateUpdate log line on demand by appending the stored updateCanceled flag
 * to a fixed prefix.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

import app.ble.ui.StringUtils;

/** @noinspection ALL*/
public final class ImmediateUpdateMessage implements Function0 {
    /**
     * This is a primitive copied at construction, so the message shows the flag's value at that
     * moment.
     */
    public final boolean updateCanceled;
    public ImmediateUpdateMessage(boolean updateCanceled) { this.updateCanceled = updateCanceled; }
    @Override
    public final Object invoke() {
        return StringUtils.appendBool("handleImmediateUpdate: updateCanceled = ", updateCanceled);
    }
}
