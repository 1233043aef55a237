// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

/** One site of the reader-location service's site list (read from JSON). */
public final class SiteRecord {
    /** The SDK's branch counters. */
    public static int flowSeed;
    public static int flowState;

    public String siteId;

    /** The site's entry in a report group: its id. */
    public static Object toEntry(SiteRecord record) {
        return record.siteId;
    }
}
