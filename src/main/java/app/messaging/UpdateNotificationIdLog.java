/*
 * Keeps one notification id and returns LongLogFormatter's rendering of it under the
 * updateAlertNotification label; nothing is formatted until invoke runs.
 */
package app.messaging;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UpdateNotificationIdLog implements Function0<Object> {
    public final long notificationId;

    public UpdateNotificationIdLog(long notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke() {
        int defaultId = JalletiaFirebaseMessagingService.DEFAULT_ID;
        return LongLogFormatter.format(notificationId, "updateAlertNotification: notificationId = ");
    }
}
