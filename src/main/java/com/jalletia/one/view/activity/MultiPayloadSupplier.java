/*
 * Builds one of three log messages from a Serializable payload whose type depends on kind: a
 * Throwable whose message is logged, an ArrayList whose size is reported, or a String.
 */
package com.jalletia.one.view.activity;

import strings.CountMessageFormatter;

import strings.StringLogFormatter;

import java.io.Serializable;
import java.util.ArrayList;

public final class MultiPayloadSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Serializable payload;

    /**
     * Unlike the other suppliers here that take a kind, which take it last, this constructor takes
     * the kind first.
     */
    public MultiPayloadSupplier(int kind, Serializable payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int size;
        String message;
        String str;
        int i = this.kind;
        Serializable serializable = this.payload;
        switch(i) {
            case 0:
                int i2 = SplashActivity.REQUEST_CODE_NONE;
                Throwable error = (Throwable) serializable;
                // A null Throwable is tolerated and logs a null message in place of the error
                // text.
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = null;
                }
                str = StringLogFormatter.format("timerJob: Completed.  ", message);
                break;
            case 1:
                // The payload must be a non-null ArrayList; a list of 12 items, for example,
                // passes 12 with the label and suffix to CountMessageFormatter.
                size = ((ArrayList) serializable).size();
                str = CountMessageFormatter.format(size, "load: Inserting ", " items...");
                break;
            default:
                // The default case treats the payload as a String and passes it to the formatter.
                message = StringLogFormatter.format("updateQrPass: newQrValidity = ", (String) serializable);
                str = message;
                break;
        }
        return str;
    }
}
