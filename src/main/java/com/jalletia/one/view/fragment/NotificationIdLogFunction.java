/*
 * Holds one notification id and, on each invoke call, hands it with a fixed label to
 * LongLogFormatter.concat, returning whatever that helper builds.
 */
package com.jalletia.one.view.fragment;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class NotificationIdLogFunction implements Function0 {
    public final long notificationId;

    public NotificationIdLogFunction(long notificationId) {
        this.notificationId = notificationId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.concat(this.notificationId, "onAlertNotificationReceived: notificationId = ");
    }
}
