/*
 * Fixes the argument of a one-argument click callback to the captured EbTabLocation, giving a
 * no-argument action that passes that location on every invoke and returns Unit.
 */
package app.community.ui;

import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbTabLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the tab location to the click callback.
public final class TabLocationAction implements Function0 {
    public final Function1 onClick;
    public final EbTabLocation location;
    public TabLocationAction(Function1 onClick, EbTabLocation location) {
        this.onClick = onClick;
        this.location = location;
    }
    @Override public final Object invoke() {
        onClick.invoke(location);
        return Unit.INSTANCE;
    }
}
