/*
 * Turns a payload into either a log message or an action, picked by the index fixed at
 * construction. Strings cover a request path, a notification id, a vCard name and a response's
 * success flag. Unit follows clearing a boolean state or submitting a recurring extension.
 */
package app.flow.lazy;

import elrerel.RecurringExtensionTimeFragment;

import strings.AccountLogFormatter;

import androidx.compose.runtime.MutableState;

import app.ble.ui.StringUtils;

import com.jalletia.one.view.activity.SplashActivity;

import ezvcard.VCard;

import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import app.ui.PelsaNoKt;

public final class TaggedRetrofitFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public TaggedRetrofitFunction(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.caseIndex;
        switch (index) {
            case 0:
                return StringLogFormatter.concat("getSmartDeviceInfo: path = ", (String) this.payload);
            case 1:
                // The cast to the boxed Long itself accepts a null id.
                Long notificationId = (Long) this.payload;
                int splashMarker = SplashActivity.initMarker;
                return AccountLogFormatter.concat("handleIntent: notificationId = ", notificationId);
            case 2:
                // Always writes false, so repeated calls change nothing after the first.
                PelsaNoKt.setBooleanState((MutableState) this.payload, false);
                return Unit.INSTANCE;
            case 3:
                return "buildLocalUserProfileVCardData: formattedName = " + ((VCard) this.payload).getFormattedName();
            case 4:
                // Case 4 requires a retrofit2 Response payload and logs whether it was successful.
                return StringUtils.appendBool("onNewToken: successful = ", ((Response) this.payload).isSuccessful());
            default:
                ((RecurringExtensionTimeFragment) this.payload).submitRecurring();
                return Unit.INSTANCE;
        }
    }
}
