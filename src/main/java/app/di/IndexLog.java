package app.di;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message made of a prefix chosen by {@code index} and the number {@code index2}.
 */
public final class IndexLog implements Function0 {

    public final int index;

    public final int index2;

    /**
     * The first argument is the number that gets logged and the second picks the prefix, the
     * reverse of the field order.
     */
    public IndexLog(int index2, int index) {
        this.index = index;
        this.index2 = index2;
    }

    /**
     * Index 0 selects the onResume prefix and any other value selects the updateList prefix.
     * index2 is passed unchanged either way.
     */
    @Override
    public final Object invoke() {
        int defaultIndex;
        String prefix;
        switch (index) {
            case 0:
                defaultIndex = this.index2;
                prefix = "onResume: result = ";
                break;
            default:
                defaultIndex = this.index2;
                prefix = "updateList:     endIndex = ";
                break;
        }

        return IntLogFormatter.format(defaultIndex, prefix);
    }
}
