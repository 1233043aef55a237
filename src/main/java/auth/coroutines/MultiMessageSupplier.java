/*
 * Builds one of six messages on demand from a captured value whose required type depends on kind,
 * so a mismatched non-null value throws ClassCastException only when invoke runs.
 */
package auth.coroutines;

import strings.StringLogFormatter;

import app.login.LoginFragment;
import app.session.UserPrefs;

import com.jalletia.one.auth.model.PublicAppInfo;
import com.jalletia.one.viewxt.TimePicker;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import strings.LongLogFormatter;

public final class MultiMessageSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiMessageSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return "getPublicAppInfo: cached = " + (PublicAppInfo) value;
            case 1: return ToStringHelpers.concatDate("validateDateTime: fromDate = ", (Date) value);
            case 2: return ResponseStringHelpers.concatResponse("joinWaitlistForSingleEventTimeslot: response = ", (Response) value);
            // Calls UserPrefs.getFailedLoginTime on the fragment's preferences only at invoke
            // time, so the message shows whatever that call returns then, not at construction.
            case 3: return LongLogFormatter.concat(UserPrefs.getFailedLoginTime(((LoginFragment) value).getPreferences()), "failedLoginTimeStamp = ");
            case 4: return StringLogFormatter.concat("setupUi: selectedHour = ", ((TimePicker.IntervalTimePickerLayout) value).getHour());
            // Every kind outside 0 to 4 lands here and expects a String; a null value prints as
            // null.
            default: return StringLogFormatter.concat("getDeviceInfo:    installationId = ", (String) value);
        }
    }
}
