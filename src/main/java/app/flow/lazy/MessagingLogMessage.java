/*
 * Puts five different deferred actions behind one Function0, chosen by kind. Four of them log
 * something: a Firebase database cancellation error, an intent action, an avatar path read from
 * the repository's SharedPreferences, or a push notification body. Kind 4 and above instead clear
 * the main activity's fragment match. The stored value's runtime type must match its kind, or the
 * cast throws ClassCastException.
 */
package app.flow.lazy;

import strings.StringLogFormatter;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.activity.SplashActivity;
import com.jalletia.one.view.activity.BaseActivity;

import app.account.ProfileRepositoryImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** @noinspection unused*/
public final class MessagingLogMessage implements Function0 {
    public final Object   value;
    public final int kind;

    public MessagingLogMessage(Object target, int value) {
        kind = value;
        this.value = target;
    }

    @Override
    public final Object invoke() {
        // Starts as null so it can also serve as the default value for the preferences lookup in
        // kind 2.
        String text = null;
        switch (kind) {
            case 0:
                DatabaseError error  = (DatabaseError) value;

                return "getHubUpdateFlow: onCancelled: error = " + error;

            case 1:
                String action = (String) value;
                int requestCode = SplashActivity.REQUEST_CODE_NONE;
                return StringLogFormatter.appendString("handleIntent: action = ", action);
            case 2:
                ProfileRepositoryImpl repository = (ProfileRepositoryImpl) value;
                // Since text is still null here, a missing key gives a null path, and that null is
                // passed to the formatter.
                String path = repository.sharedPreferences.getString("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfVEVNUF9JTUFHRV9QQVRI", text);
                return StringLogFormatter.appendString("tempAvatarPath: ", path);

            case 3:
                RemoteMessage message = (RemoteMessage) value;
                int defaultId = JalletiaFirebaseMessagingService.DEFAULT_ID;
                RemoteMessage.Notification notification = message.getNotification();
                RemoteMessage.Notification notification2 = notification;
                // getNotification() returns null for messages without a notification payload, and
                // then the body is logged as null.
                text = notification2 != null ? notification2.getBody() : null;
                return StringLogFormatter.appendString("processMessage:     body = ", text);

            default:
                MainActivity activity = (MainActivity) value;
                int actionBarHeight = BaseActivity.actionBarHeight;
                // Returns Unit because this branch changes the activity instead of producing log
                // text.
                activity.matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
