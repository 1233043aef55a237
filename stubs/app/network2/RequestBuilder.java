// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package app.network2;

import json.api.JsonSource;

import prefs.PrefsSnapshot;

/**
 * The SDK's requests to its analytics (MEL) server. No such server is reachable here: every
 * request answers status 0 with no body.
 */
public class RequestBuilder implements JsonSource {
    public final PrefsSnapshot prefs;

    public RequestBuilder(PrefsSnapshot prefs) {
        this.prefs = prefs;
    }

    @Override
    public DispatchState parseJson(String json) {
        return new DispatchState(0, null);
    }

    @Override
    public DispatchState parseSafe(String json) {
        return new DispatchState(0, null);
    }

    @Override
    public DispatchState parseWithKey(String json, String key) {
        return new DispatchState(0, null);
    }
}
