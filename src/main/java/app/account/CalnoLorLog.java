package app.account;

import strings.StringLogFormatter;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message for a local user profile vCard (kind 0) or for a failed season
 * parking conversion (any other kind).
 */
public final class CalnoLorLog implements Function0 {

    public final Object target;
    public final int kind;

    public CalnoLorLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a String target; any other kind casts to CalnoLorInfo2 and embeds its
        // string form in the message.
        if (kind == 0) {
            return StringLogFormatter.concat("buildLocalUserProfileVCardData: vCard = ", (String) target);
        }

        return "toCalnoLorInfoDbEntity: Failed to convert " + (CalnoLorInfo2) target + " to JSON.";
    }
}
