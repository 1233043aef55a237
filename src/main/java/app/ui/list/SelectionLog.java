/*
 * Deferred debug text for a list of items, whose wording depends on kind.
 */
package app.ui.list;

import java.util.ArrayList;

import app.network3.ListLogFormatter;

import strings.CountMessageFormatter;

import kotlin.jvm.functions.Function0;

public final class SelectionLog implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ArrayList items;

    public SelectionLog(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 writes the list contents after the setSelection prefix.
                return ListLogFormatter.appendList(items, "setSelection: selection = ");
            default:
                // Any other kind uses only the size with the load prefix and suffix, for example 3
                // for a three-item list.
                int size = this.items.size();
                return CountMessageFormatter.format(size, "load: Inserting ", " items...");
        }
    }
}
