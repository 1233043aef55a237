/*
 * Defines a statistics record tagged with the KEY_UPDATED type, passed to the b_2 base
 * constructor.
 */
package app.events;

import com.selbevia.origo.statistics.StatisticsEvent;
import com.selbevia.origo.statistics.b_2;

public final class KeyUpdateRecord extends b_2 {
    public KeyUpdateRecord() {
        super(StatisticsEvent.EventType.KEY_UPDATED);
    }
}
