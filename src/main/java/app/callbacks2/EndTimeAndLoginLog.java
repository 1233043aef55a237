package app.callbacks2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 logs the formatted end time. Any other id logs only whether login data is present.
 */
public final class EndTimeAndLoginLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;

    public /* synthetic */ EndTimeAndLoginLog(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return StringLogFormatter.concat("adjustStartEndTimes: formattedEndTime = ", this.f$0);
            default:
                // The login data itself is kept out of the log.
                return StringLogFormatter.concat("setupBiometrics: loginData = ", this.f$0 != null ? "<redacted>" : null);
        }
    }
}
