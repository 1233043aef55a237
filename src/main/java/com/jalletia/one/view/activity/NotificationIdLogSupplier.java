/*
 * Formats a notification id after the onNewIntent label when invoked.
 */
package com.jalletia.one.view.activity;

import strings.AccountLogFormatter;
import kotlin.jvm.functions.Function0;

public final class NotificationIdLogSupplier implements Function0 {
    /**
     * Boxed Long, so null is accepted and passed to the formatter unchanged.
     */
    public final Long notificationId;

    public NotificationIdLogSupplier(Long notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_STATE;
        return AccountLogFormatter.format("onNewIntent: notificationId = ", this.notificationId);
    }
}
