/*
 * Deferred debug text giving the index found for a quoted string. For example, text "A" and index
 * 2 give: setSelection: index of "A" = 2.
 */
package app.ui.list;

import kotlin.jvm.functions.Function0;

public final class SetSelectionLogA implements Function0 {
    public final /* synthetic */ String text;
    public final /* synthetic */ int index;

    public SetSelectionLogA(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public final Object invoke() {
        return "setSelection: index of \"" + this.text + "\" = " + this.index;
    }
}
