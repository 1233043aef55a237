// Stand-in for the mobile-keys SDK (com.assaabloy.mobilekeys.api, not served): only the members the
// app and the SDK files of the first commit call or implement, written from their callers.
package com.assaabloy.mobilekeys.api;

/** One step of a running mobile-keys transaction. */
public class ProgressEvent {
}
