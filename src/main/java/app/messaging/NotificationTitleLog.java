/*
 * Builds one of two log lines around a single stored string: mode 0 prefixes it with the
 * updateAlertNotification title label, and any other mode prefixes it with the openDocument path
 * label.
 */
package app.messaging;

import strings.StringLogFormatter;

import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

/**
 * Supplies log messages for notification titles and document paths.
 */
public final class NotificationTitleLog implements Function0<Object> {
    public final int mode;
    public final String title;

    public NotificationTitleLog(String title, int mode) {
        this.mode = mode;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same stored string, so for non-zero modes the title field carries
        // whatever the label names, such as a document path.
        switch (mode) {
            case 0:
                int defaultId = JalletiaFirebaseMessagingService.DEFAULT_ID;
                return StringLogFormatter.format("updateAlertNotification: title = ", title);
            default:
                return StringLogFormatter.format("openDocument: documentPath = ", title);
        }
    }
}
