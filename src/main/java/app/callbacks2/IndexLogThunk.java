/*
 * Lazily formats an integer index into a log line. Kind 0 labels it as a venue index, and every
 * other kind labels it as a list start index.
 */
package app.callbacks2;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class IndexLogThunk implements Function0 {
    public final int index;
    public final int kind;

    public IndexLogThunk(int i, int i2) {
        this.kind = i2;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.index;
        switch (i) {
            case 0:
                return IntLogFormatter.format(i2, "setDetails: venueIndex = ");
            default:
                return IntLogFormatter.format(i2, "updateList:     startIndex = ");
        }
    }
}
