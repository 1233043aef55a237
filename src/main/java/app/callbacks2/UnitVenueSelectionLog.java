package app.callbacks2;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 quotes the selected unit number so that empty values stay visible. Any other id logs the
 * installation id being removed.
 */
public final class UnitVenueSelectionLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;

    public /* synthetic */ UnitVenueSelectionLog(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return KeyBuilder.concat("updateUnitVenue: selectedUnitNumber = '", this.f$0, "'");
            default:
                return StringLogFormatter.concat("clearOldInstallationIds: removing ", this.f$0);
        }
    }
}
