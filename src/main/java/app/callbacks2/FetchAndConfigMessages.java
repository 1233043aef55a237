/*
 * Returns a fixed log message chosen by the constructor id; only id 1 reads runtime state,
 * embedding the device's Build.VERSION.SDK_INT.
 */
package app.callbacks2;

import android.os.Build;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class FetchAndConfigMessages implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public FetchAndConfigMessages(int i) {
        this.$r8$classId = i;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return "fetchInviteSetting: fetching invite setting...";
            case 1:
                return IntLogFormatter.concat(Build.VERSION.SDK_INT, "enrollBiometrics: SDK_INT = ");
            case 2:
                return ">>>>>HID ==== set config";
            case 3:
                return "onResume: registrationToken not yet initialized.  waiting...";
            // Ids 4 and above, and any negative id, return this message.
            default:
                return "onFetchProfile:";
        }
    }
}
