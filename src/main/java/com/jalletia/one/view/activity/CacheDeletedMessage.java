/*
 * Maps caseId to a fixed result: 0 gives the cache-deleted text, 1 gives the
 * endpoint-and-status-update marker, and any other id gives Unit. Because the result type is
 * Object, callers cast it themselves.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheDeletedMessage implements Function0 {
    public final int caseId;

    public CacheDeletedMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Object str;
        switch (this.caseId) {
            case 0:
                str = "deleteCache: Cache deleted.";
                int i = LoginActivity.DEFAULT_FLAG;
                break;
            case 1:
                str = ">>>>HID .updateEndPointAndSendStatusUpdate()";
                break;
            default:
                str = Unit.INSTANCE;
                break;
        }
        return str;
    }
}
