// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package fetch;

import error.ErrorInfo;

import org.json.JSONObject;

/** The outcome of an analytics (MEL) request: its JSON answer, or an error. */
public abstract class FetchResult {

    private FetchResult() {
    }

    public static final class FetchSuccess extends FetchResult {
        public final JSONObject data;

        public FetchSuccess(JSONObject data) {
            this.data = data;
        }
    }

    public static final class FetchError extends FetchResult {
        public final ErrorInfo error;
        public final Throwable cause;

        public FetchError(ErrorInfo error, Throwable cause) {
            this.error = error;
            this.cause = cause;
        }
    }
}
