/*
 * Holds an office centre id and, when invoked, passes it to LongLogFormatter.format (value first,
 * then the onAccountError prefix) to build a log text.
 */
package app.cyneza.ui2;

import strings.LongLogFormatter;
import kotlin.jvm.functions.Function0;

public final class OfficeCentreMessage implements Function0 {
    public final long officeCentreId;

    public OfficeCentreMessage(long officeCentre) {
        this.officeCentreId = officeCentre;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.officeCentreId, "onAccountError: previousOfficeCentreId = ");
    }
}
