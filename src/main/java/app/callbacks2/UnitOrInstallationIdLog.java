package app.callbacks2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 logs the unit text entered, and any other id logs the new installation id.
 */
public final class UnitOrInstallationIdLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;

    public /* synthetic */ UnitOrInstallationIdLog(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return StringLogFormatter.concat("textInputFieldUnit.afterTextChanged: unit = ", this.f$0);
            default:
                return StringLogFormatter.concat("getInstallationId: newId = ", this.f$0);
        }
    }
}
