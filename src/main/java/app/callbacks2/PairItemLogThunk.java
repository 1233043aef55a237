/*
 * Lazily formats a clicked position and a Kotlin pair into one "Item clicked" log line, built only
 * when invoke runs.
 */
package app.callbacks2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairItemLogThunk implements Function0 {
    public final int index;
    public final Pair pair;

    public PairItemLogThunk(int i, Pair pair2) {
        this.index = i;
        this.pair = pair2;
    }

    @Override
    public final Object invoke() {
        return "Item clicked: (" + this.index + ") " + this.pair;
    }
}
