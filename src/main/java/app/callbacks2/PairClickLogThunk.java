/*
 * Lazily builds an item-click log line from the clicked position and the pair's string form, which
 * Kotlin renders as (first, second).
 */
package app.callbacks2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairClickLogThunk implements Function0 {
    public final int index;
    public final Pair pair;

    public PairClickLogThunk(int i, Pair pair2) {
        this.index = i;
        this.pair = pair2;
    }

    @Override
    public final Object invoke() {
        return "onItemClicked: (" + this.index + ") " + this.pair;
    }
}
