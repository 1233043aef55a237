/*
 * Kind 0 returns the newEmail message with value as the email address. Any other kind returns the
 * QrDisplay message with value as the QR validity. A null value prints as null.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

public final class EmailQrLog implements Function0 {
    public final int kind;
    public final String value;

    public EmailQrLog(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        String _value = value;
        switch (_kind) {
            case 0:
                int _actionBarHeight = BaseActivity.actionBarHeight;
                return "newEmail: emailAddress = " + _value;

            default:
                return "QrDisplay: qrValidity = " + _value;
        }
    }
}
