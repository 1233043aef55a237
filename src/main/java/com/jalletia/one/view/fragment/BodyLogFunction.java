/*
 * Supplies one of two text lines on demand, chosen by the kind given at construction, with the
 * stored string passed to a helper when invoked; kind 0 picks the alert-body line.
 */
package com.jalletia.one.view.fragment;

import strings.KeyBuilder;
import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class BodyLogFunction implements Function0 {
    public final int kind;
    public final String value;

    public BodyLogFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("onAlertNotificationReceived: body = ", this.value);
            default:
                // Any kind but 0 lands here, so kind 1 and kind 5 give the same text, built by
                // KeyBuilder.build from three pieces.
                return KeyBuilder.build("setupServices[", this.value, "]: hiding placeholder...");
        }
    }
}
