/*
 * Lazily builds one of four log messages. caseId chooses the message, and target holds the value
 * that branch casts and formats. Cases 0 to 2 expect a Date, a Long and a Resource. Nothing is
 * formatted until invoke is called.
 */
package app.callbacks2;

import com.jalletia.common.model.Resource;

import java.util.Date;

import strings.AccountLogFormatter;
import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;
import strings.StringLogFormatter;

public final class GuestsObserverFunction implements Function0 {
    public final int caseId;
    public final Object target;

    public GuestsObserverFunction(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ToStringHelpers.concatDate("validateInputs: timeToday = ", (Date) this.target);
            case 1:
                return AccountLogFormatter.appendLong("setupRegistrationRoute: questionnaireId = ", (Long) this.target);
            case 2:
                return ToStringHelpers.concatResource("FetchMarketplaceSettingsListener: resource = ", (Resource) this.target);
            // Every caseId other than 0, 1 and 2 lands here and expects a String target; any other
            // type makes the cast throw ClassCastException.
            default:
                return StringLogFormatter.appendString("createIntent: extension = ", (String) this.target);
        }
    }
}
