// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package com.telmeno.naosdk.api.external;

/** The listener that the app hands its service handle; only told of errors here. */
public interface NAOAnalyticsListener extends NAOErrorListener {
}
