// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal;

/** The access object of the SDK's settings database; the store itself is SdsStore. */
public final class SdsDao {
}
