// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.statistics;

import java.util.Collections;
import java.util.Map;

/** The base of a statistics event: its type, its text entries and (e) its numeric values. */
public class b_2 {
    public final StatisticsEvent.EventType type;
    public final Map.Entry<String, String>[] entries;

    public b_2(StatisticsEvent.EventType type) {
        this(type, null);
    }

    public b_2(StatisticsEvent.EventType type, Map.Entry<String, String>[] entries) {
        this.type = type;
        this.entries = entries;
    }

    /** The event's numeric values; none by default. */
    public Map<String, Number> e() {
        return Collections.emptyMap();
    }
}
