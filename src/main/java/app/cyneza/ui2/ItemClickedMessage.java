/*
 * Builds a log text from a clicked item's index and pair when invoked; a null pair prints as null.
 */
package app.cyneza.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemClickedMessage implements Function0 {
    public final int index;
    public final Pair item;

    public ItemClickedMessage(int index, Pair item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "Item clicked: (" + this.index + ") " + this.item;
    }
}
