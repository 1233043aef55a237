/*
 * Formats a log message on demand. The stored kind picks one of four target types, and invoke
 * casts the target to that type before building the text.
 */
package app.account;

import strings.StringLogFormatter;

import com.jalletia.one.config.model.InitializationResponse;

import ezvcard.VCard;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import auth.coroutines.ToStringHelpers;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class OrganizationLog implements Function0 {

    public final int kind;
    public final Object target;

    public OrganizationLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a VCard, 1 an InitializationResponse, 2 a String, and any other kind a
        // Date.
        switch (kind) {
            case 0:
                return "buildVCardData: organization = " + ((VCard) target).getOrganization();
            case 1:
                // String concatenation calls the response's toString, and a null target prints as
                // "null".
                return "initialize: cached = " + (InitializationResponse) target;
            case 2:
                return StringLogFormatter.concat("fragmentResultListener: key = ", (String) target);
            default:
                return ToStringHelpers.concatDate("validateInputs: startDate = ", (Date) target);
        }
    }
}
