/*
 * Formats the captured fromTime Date into a validateInputs log line through
 * ToStringHelpers.concatDate when invoked.
 */
package app.callbacks2;

import auth.coroutines.ToStringHelpers;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class ValidFromTimeLogger implements Function0 {
    public final /* synthetic */ Date f$0;

    public ValidFromTimeLogger(Date date) {
        this.f$0 = date;
    }

    public final Object invoke() {
        return ToStringHelpers.concatDate("validateInputs: fromTime = ", this.f$0);
    }
}
