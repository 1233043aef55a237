/*
 * Lazily produces a log message for one of three targets, chosen by kind: a push message, a
 * network response, or a fragment's list. The checks run kind 1 first, then 0. Every other kind
 * falls through to the fragment case.
 */
package app.account;

import strings.StringLogFormatter;

import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import elrerel.NewRecurringExtensionFragment;

import app.network3.ListLogFormatter;

import auth.coroutines.ResponseStringHelpers;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class ShopperProfileLog implements Function0 {

    public final Object target;
    public final int kind;

    public ShopperProfileLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 must be a RemoteMessage, kind 0 a Response, and anything else a
        // NewRecurringExtensionFragment.
        if (kind == 1) {
            RemoteMessage message = (RemoteMessage) target;

            // The static value is read but not used.
            int i = JalletiaFirebaseMessagingService.DEFAULT_ID;

            // getNotification returns null when the message carries no notification payload, so
            // the title becomes null instead of throwing.
            RemoteMessage.Notification notification = message.getNotification();
            return StringLogFormatter.concat("processMessage:     title = ", notification != null ? notification.getTitle() : null);
        }

        if (kind == 0) {
            return ResponseStringHelpers.concatResponse("updateShopperProfile: response = ", (Response) target);
        }

        // ListLogFormatter takes the list first and the prefix second, the reverse of ListConcat.
        return ListLogFormatter.appendList(((NewRecurringExtensionFragment) target).getAvailableAhus(), "setupUi: availableAhus = ");

    }
}
