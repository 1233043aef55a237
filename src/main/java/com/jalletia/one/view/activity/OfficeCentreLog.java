/*
 * Joins a variant-chosen label with the stored string through StringLogFormatter.format; the
 * default variant logs an access token.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class OfficeCentreLog implements Function0 {
    public final int variant;
    public final String value;

    public OfficeCentreLog(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String text = this.value;
        switch (this.variant) {
            case 0:
                int i = MainActivity.stable;
                str = "processBroadcastInfoData: officeCentreCode = ";
                break;
            default:
                str = "authenticate: updatedAccessToken = ";
                // In this branch the token never reaches the message: a non-null token becomes
                // <hidden> and null becomes the text null, so the log only shows whether a token
                // exists.
                text = text == null ? "null" : "<hidden>";
                break;
        }
        return StringLogFormatter.format(str, text);
    }
}
