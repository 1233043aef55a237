/*
 * Pairs a boolean with a variant-chosen label and passes both to StringUtils.appendBool. Variant 0
 * labels an update start result, and every other number labels a mobile access result.
 */
package com.jalletia.one.view.activity;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class UpdateSuccessLog implements Function0 {
    public final int variant;
    public final boolean value;

    public UpdateSuccessLog(boolean value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        // The boolean is the same in both branches; only the label changes.
        boolean z = this.value;
        switch (this.variant) {
            case 0:
                int i = SplashActivity.REQUEST_CODE_NONE;
                str = "startUpdate: isSuccessful = ";
                break;
            default:
                str = "onMobileAccessActionResult: success = ";
                break;
        }
        return StringUtils.appendBool(str, z);
    }
}
