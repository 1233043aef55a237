/*
 * Captures a long id by value and formats it into a log line only when invoke is called, so no
 * formatting cost is paid unless the message is requested.
 */
package activities;

import strings.LongLogFormatter;
import kotlin.jvm.functions.Function0;

public final class OfficeCentreLogSupplier implements Function0 {
    public final long officeCentreId;

    public OfficeCentreLogSupplier(long officeCentreId) {
        this.officeCentreId = officeCentreId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.officeCentreId, "onAccountError: previousOfficeCentreId = ");
    }
}
