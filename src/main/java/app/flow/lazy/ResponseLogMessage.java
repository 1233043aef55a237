/*
 * Keeps a Retrofit Response and, on invoke(), hands it to ResponseStringHelpers to join with the
 * getSmartDeviceListInfo result prefix, so the string work waits until invoke() is called.
 */
package app.flow.lazy;

import auth.coroutines.ResponseStringHelpers;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ResponseLogMessage implements Function0 {
    public final Response response;

    public ResponseLogMessage(Response response) {
        this.response = response;
    }

    @Override
    public final Object invoke() {
        String prefix = "getSmartDeviceListInfo: result = ";
        return ResponseStringHelpers.concatResponse(prefix, response);
    }
}
