/*
 * Lazily builds log text about a payload, or submits a recurring extension, according to an index
 * set at construction. The payload type differs per index: a smart device, an intent message type,
 * a vCard, a push notification, a mobile-access fragment or a booking fragment. Any other index
 * expects a RecurringExtensionTimeFragment.
 */
package app.flow.lazy;

import elrerel.RecurringExtensionTimeFragment;

import androidx.compose.runtime.MutableLongState;

import app.booking.ui.BookingCreationFragment;

import strings.LongLogFormatter;

import app.cache.disk.ListConcat;

import com.google.firebase.messaging.RemoteMessage;
import com.jalletia.one.facility.model.SmartDevice;
import com.jalletia.one.service.JalletiaFirebaseMessagingService;
import com.jalletia.one.view.activity.SplashActivity;

import ezvcard.VCard;

import strings.StringLogFormatter;

import app.cyneza.ui2.MobileAccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedSmartDeviceFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedSmartDeviceFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                return "getSmartDeviceInfo: device = " + ((SmartDevice) this.payload);
            case 1:
                String messageType = (String) this.payload;
                int splashMarker = SplashActivity.initMarker;
                return StringLogFormatter.concat("handleIntent: messageType = ", messageType);
            case 2:
                return "buildLocalUserProfileVCardData: structuredName = " + ((VCard) this.payload).getStructuredName();
            case 3:
                RemoteMessage.Notification notification = (RemoteMessage.Notification) this.payload;
                int serviceMarker = JalletiaFirebaseMessagingService.initMarker;
                return "updateAlertNotification: remoteNotification = " + notification;
            case 4:
                // The fragment's lastSyncTime must hold a MutableLongState; its longValue is read when invoke
                // runs, not when the function is built.
                return LongLogFormatter.appendLong(((MutableLongState) ((MobileAccessFragment) this.payload).getLastSyncTime()).getLongValue(), "ScreenContent: setupShortcutsTs = ");
            case 5:
                // selectedDays is read as a field on each invoke, so the line shows the booking
                // fragment's list as it stands at that moment.
                return ListConcat.concatWithList("fragmentResultListener: days = ", ((BookingCreationFragment) this.payload).selectedDays);
            default:
                ((RecurringExtensionTimeFragment) this.payload).submitRecurring();
                return Unit.INSTANCE;
        }
    }
}
