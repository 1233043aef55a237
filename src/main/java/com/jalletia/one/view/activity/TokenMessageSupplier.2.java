/*
 * Builds a message with a prefix that shows whether a token is present without exposing its text.
 * A null token passes null in place of the mask.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;
import app.ble.ui.StringUtils;

public final class TokenMessageSupplier implements Function0 {
    public final String prefix;
    public final String token;

    /**
     * Argument order matters: the first string is the prefix, the second the token.
     */
    public TokenMessageSupplier(String str, String str2) {
        this.prefix = str;
        this.token = str2;
    }

    @Override
    public final Object invoke() {
        int i = BaseActivity.actionBarHeight;
        // Joins the prefix and ": token = " with the token value masked.
        return StringUtils.concat(this.prefix, ": token = ", this.token != null ? "<redacted>" : null);
    }
}
