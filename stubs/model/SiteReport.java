// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

import java.util.List;

/** The site report the reader-location service posts: two stored settings and its groups. */
public final class SiteReport {
    public final String first;
    public final String second;
    public final List<SiteGroup> groups;

    public SiteReport(String first, String second, List<SiteGroup> groups) {
        this.first = first;
        this.second = second;
        this.groups = groups;
    }
}
