// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package app.model;

/** A listener of the SDK's location events. */
public interface LocationEventListener {
}
