// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.statistics;

/** The base of an analytics (MEL) statistics event: its type. */
public class d_2 {
    public final StatisticsMelEvent.EventType type;

    public d_2(StatisticsMelEvent.EventType type) {
        this.type = type;
    }
}
