/*
 * Builds a guest click log message only when invoked: the label, the position in parentheses, then
 * the pair's string form, e.g. position 2 gives "guestItemListener.onItemClicked: (2) (a, b)"; a
 * null item prints null.
 */
package app.booking.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class GuestItemClickLog implements Function0 {

    public final int position;

    public final Pair item;

    public GuestItemClickLog(int position, Pair item) {
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "guestItemListener.onItemClicked: (" + position + ") " + item;
    }
}
