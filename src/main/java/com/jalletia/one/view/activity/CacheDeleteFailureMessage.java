/*
 * Maps caseId to a fixed result: 0 gives the cache-deletion failure text, 1 gives the text for a
 * missing ID, and any other id gives Unit. Callers that cast the result to String must pass 0 or
 * 1.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheDeleteFailureMessage implements Function0 {
    public final int caseId;

    public CacheDeleteFailureMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Object str;
        switch (this.caseId) {
            case 0:
                str = "deleteCache: Failed to delete cache.";
                int i = LoginActivity.DEFAULT_FLAG;
                break;
            case 1:
                str = "Unable to get SEOS ID.";
                break;
            default:
                str = Unit.INSTANCE;
                break;
        }
        return str;
    }
}
