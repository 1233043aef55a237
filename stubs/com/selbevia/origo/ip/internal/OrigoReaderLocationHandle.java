// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.ip.internal;

/** A request for the locations of readers, which its errors are reported to. */
public class OrigoReaderLocationHandle {
}
