/*
 * Lazy log supplier. Kind 0 reads the login data from a ReloginFragment's shared preferences
 * through UserPrefs and adds the showAppLockPrompt label; any other kind formats value as a Date
 * with the getDate label.
 */
package app.login;

import java.util.Date;

import app.session.UserPrefs;
import strings.StringLogFormatter;
import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;

public final class LogSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public LogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The preferences are read when invoke runs, not at construction, so the message
                // shows the data as it is at logging time.
                return StringLogFormatter.concat("showAppLockPrompt: loginData = ", UserPrefs.getLoginData(((ReloginFragment) this.value).getSharedPreferences()));
            default:
                return ToStringHelpers.concatDate("getDate: IAU_FUCD => ", (Date) this.value);
        }
    }
}
