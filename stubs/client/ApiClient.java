// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package client;

import request.ApiRequest;

/** The SDK's HTTP client; there is no server here, so every request answers status 0. */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void enqueue(ApiRequest request, apiclient.ApiClient.ResponseCallback callback) {
        callback.handleResponse(0, null, "no server");
    }
}
