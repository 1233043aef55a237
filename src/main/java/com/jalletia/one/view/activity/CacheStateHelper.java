/*
 * Formats an office centre id, captured as a long at construction, after the checkEbUserResponse
 * officeCentreId label each time invoke runs.
 */
package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

public final class CacheStateHelper implements Function0 {
    public final long officeCentreId;

    public CacheStateHelper(long officeCentreId) {
        this.officeCentreId = officeCentreId;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.DEFAULT_STATE;
        // Each call formats anew; nothing is stored between calls.
        return LongLogFormatter.format(this.officeCentreId, "checkEbUserResponse: officeCentreId = ");
    }
}
