// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** Told when an SDK request fails. */
public interface NAOErrorListener {
    void onError(NAOERRORCODE errorCode, String message);
}
