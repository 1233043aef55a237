package app.util;

import rx.EventChannel;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the log message for an unexpected server response.
 */
public final class UnexpectedResponseLog implements Function0<Object> {
    
    public UnexpectedResponseLog() {
    }

    /**
     * Returns the same fixed message on every call and keeps no state, so one instance can serve
     * every caller.
     */
    @Override
    public final Object invoke() {
        EventChannel channel = ApiCallKt.apiLogger;
        return "processEndPoint: Unexpected response format from server.";
    }
}
