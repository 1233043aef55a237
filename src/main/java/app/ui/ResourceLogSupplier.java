/*
 * Returns a log line chosen by kind. Kind 0 shows a Resource's data, kind 1 shows a domain string,
 * and every other kind, including negatives, shows a booking details response.
 */
package app.ui;

import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;
import com.jalletia.one.facility.model.BookingDetailsResponse;

import kotlin.jvm.functions.Function0;

public final class ResourceLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public ResourceLogSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        if (kind == 0) {
            return "setupLocation:  cachedOfficeCentres = " + ((Resource) this.captured).getData();
        }
        // This branch catches all kinds except 0 and 1, so only kind 1 reaches the domain line.
        if (kind != 1) {
            return "subscribeToRtdb: details = " + ((BookingDetailsResponse) this.captured);
        }
        // The domain may be null; it goes to the formatter as is.
        return StringLogFormatter.format("isWhitelisted: domain = ", (String) this.captured);
    }
}
