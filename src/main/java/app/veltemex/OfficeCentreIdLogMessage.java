/*
 * Formats the stored office centre id into the getQrCode log line only when invoke runs, so the
 * string is not built until this supplier is called.
 */
package app.veltemex;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class OfficeCentreIdLogMessage implements Function0 {
    public final long officeCentreId;

    public OfficeCentreIdLogMessage(long officeCentreId) {
        this.officeCentreId = officeCentreId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.officeCentreId, "getQrCode: officeCentreId = ");
    }
}
