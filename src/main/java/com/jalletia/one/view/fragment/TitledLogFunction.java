/*
 * Passes its stored string with one of two labels to StringLogFormatter.concat on each call: kind
 * 0 uses the alert-title label and any other kind the check-in QR code label.
 */
package com.jalletia.one.view.fragment;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class TitledLogFunction implements Function0 {
    public final int kind;
    public final String value;

    public TitledLogFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("onAlertNotificationReceived: title = ", this.value);
            default:
                return StringLogFormatter.concat("checkIn: qrCode = ", this.value);
        }
    }
}
