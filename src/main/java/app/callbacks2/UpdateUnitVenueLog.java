package app.callbacks2;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 quotes the location so that empty or space-padded values stay visible in the log. Any other
 * id logs the installation id value.
 */
public final class UpdateUnitVenueLog implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;

    public /* synthetic */ UpdateUnitVenueLog(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return KeyBuilder.concat("updateUnitVenue: location = '", this.f$0, "'");
            default:
                return StringLogFormatter.concat("getInstallationId: value = ", this.f$0);
        }
    }
}
