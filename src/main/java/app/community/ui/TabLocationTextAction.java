/*
 * Adapts a two-argument text callback to a one-argument one by supplying the captured location as
 * its first argument and the incoming text as its second.
 */
package app.community.ui;

import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Forwards the entered text together with the tab location.
public final class TabLocationTextAction implements Function1 {
    public final Function2 onTextChanged;
    public final EbTabLocation location;
    public TabLocationTextAction(Function2 onTextChanged, EbTabLocation location) {
        this.onTextChanged = onTextChanged;
        this.location = location;
    }
    @Override public final Object invoke(Object p) {
        EbTabLocation tabLocation = this.location;
        // p must be a String or null; any other type makes the cast throw before the callback
        // runs.
        String it = (String) p;
        onTextChanged.invoke(tabLocation, it);
        return Unit.INSTANCE;
    }
}
