/*
 * Builds the uploadPaymentScreenshot log line naming the stored offline payment type only when
 * invoked; a null type prints as "null".
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

public final class UploadPaymentLogger implements Function0 {
    public final CalnoLorFragment.OfflinePaymentType type;

    public UploadPaymentLogger(CalnoLorFragment.OfflinePaymentType offlinePaymentType) {
        this.type = offlinePaymentType;
    }

    @Override
    public final Object invoke() {
        return "uploadPaymentScreenshot: type = " + this.type;
    }
}
