// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

/** The error body of the SDK's time-sync call, as Gson reads it. */
public class CircularsDetailFragment {
    private int errorCode;

    public int errorCode() {
        return errorCode;
    }
}
