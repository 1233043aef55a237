// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package api;

import okhttp3.Response;

/** The wallet SDK's HTTP client; only its answer callback is used. */
public final class ApiClient {

    private ApiClient() {
    }

    public interface ResponseCallback {
        void onResponse(int responseCode, Response response, String exception);
    }
}
