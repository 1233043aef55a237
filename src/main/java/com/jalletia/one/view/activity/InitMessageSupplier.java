/*
 * Builds a log message from a single untyped source object whose expected type depends on kind;
 * invoke casts the object and joins it with a label, so the object and kind passed to the
 * constructor must match.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import com.jalletia.one.config.model.InitializationResponse;
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode;
import com.selbevia.origo.api.OrigoMobileKeysException;
import androidx.paging.LoadState;

public final class InitMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public InitMessageSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object str;
        int i = this.kind;
        Object obj = this.source;
        // A source of the wrong type throws ClassCastException at invoke time, not at
        // construction.
        switch(i) {
            case 0:
                int i2 = MainActivity.REQUEST_CODE_NONE;
                str = "updateTabs: initializationData = " + ((InitializationResponse) obj);
                return str;
            case 1:
                // A null exception is accepted here: both the error code and the cause message
                // then print as null.
                OrigoMobileKeysException exception = (OrigoMobileKeysException) obj;
                OrigoMobileKeysApiErrorCode errorCode = exception != null ? exception.getErrorCode() : null;
                String causeMessage = exception != null ? exception.getCauseMessage() : null;
                str = ">>>>HID errorCode=" + errorCode + " causeMessage=" + causeMessage;
                return str;
            case 2:
                str = StringLogFormatter.format("getInstallationId: newId? = ", (String) obj);
                return str;
            default:
                // Any kind other than 0, 1 or 2 treats the source as a paging LoadState.
                str = "loadStateFlow: loadState = " + ((LoadState) obj);
                return str;
        }
    }
}
