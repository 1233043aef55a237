// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.statistics;

/** A usage statistic of the mobile keys; EventType names what happened. */
public class StatisticsEvent {
    public enum EventType {
        KEY_REVOKED,
        KEY_UPDATED
    }
}
