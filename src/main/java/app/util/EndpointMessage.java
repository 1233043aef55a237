/*
 * Returns the same fixed processEndPoint error line each time it is invoked, with no state
 * involved.
 */
package app.util;

import rx.EventChannel;

import kotlin.jvm.functions.Function0;

public final class EndpointMessage implements Function0 {
    @Override
    public final Object invoke() {
        EventChannel logger = ApiCallKt.apiLogger;
        return "processEndPoint: Unexpected error.";
    }
}
