// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

import java.util.List;

/** A group of a site report: its id and its sites' entries. */
public final class SiteGroup {
    public final int id;
    public final List<?> entries;

    public SiteGroup(int id, List<?> entries) {
        this.id = id;
        this.entries = entries;
    }
}
