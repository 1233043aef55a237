// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.apiendpoint;

/** The SDK's server endpoints; only the HTTP method is named. */
public final class OrigoApiEndpoint {
    private OrigoApiEndpoint() {
    }

    public enum HttpMethod {
        GET,
        POST
    }
}
