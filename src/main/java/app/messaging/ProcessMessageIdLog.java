/*
 * Holds a notification id and, when invoked, passes it with the processMessage label to
 * LongLogFormatter, returning the formatted log text; the text is built on each call, not at
 * construction.
 */
package app.messaging;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ProcessMessageIdLog implements Function0<Object> {
    public final long notificationId;

    public ProcessMessageIdLog(long notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public final Object invoke() {
        int defaultId = JalletiaFirebaseMessagingService.DEFAULT_ID;
        return LongLogFormatter.format(notificationId, "processMessage: notificationId = ");
    }
}
