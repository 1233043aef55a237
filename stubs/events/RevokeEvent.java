// Stand-in for the mobile-keys SDK (statistics event, not served): only the members the app and
// the SDK files of the first commit call, written from their callers.
package events;

/** The statistics event of a revoked reader-location pass. */
public final class RevokeEvent {
}
