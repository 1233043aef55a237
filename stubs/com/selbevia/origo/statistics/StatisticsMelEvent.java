// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.statistics;

/** A usage statistic as the SDK's analytics (MEL) report it; EventType names what happened. */
public class StatisticsMelEvent {
    public enum EventType {
        KEY_REVOKED,
        KEY_UPDATED
    }
}
