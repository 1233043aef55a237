/*
 * Builds a click log text on invoke. For position 1 and Pair("a", 5) it yields "onItemClicked: (1)
 * (a, 5)" through Pair's toString.
 */
package elrerel;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemClickedLogAction implements Function0 {
    public final Pair item;
    public final int position;

    public ItemClickedLogAction(final int position, final Pair item) {
        this.position = position;

        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "onItemClicked: (" + this.position + ") " + this.item;
    }
}
