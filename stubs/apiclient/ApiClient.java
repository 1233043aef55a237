// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package apiclient;

import okhttp3.Response;

/** The SDK's HTTP client to its reader-location service; only its answer callback is used. */
public final class ApiClient {

    private ApiClient() {
    }

    public interface ResponseCallback {
        void handleResponse(int responseCode, Response response, String exception);
    }
}
