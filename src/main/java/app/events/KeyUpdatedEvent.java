/*
 * Defines a statistics event tagged with the KEY_UPDATED type, passed to the d_2 base constructor.
 */
package app.events;

import com.selbevia.origo.statistics.StatisticsMelEvent;
import com.selbevia.origo.statistics.d_2;

public final class KeyUpdatedEvent extends d_2 {
    public KeyUpdatedEvent() {
        super(StatisticsMelEvent.EventType.KEY_UPDATED);
    }
}
