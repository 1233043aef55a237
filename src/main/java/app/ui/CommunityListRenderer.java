/*
 * Draws StoreList from PelsaNoKt in a composition, using an enabled flag, an item list, a listener
 * and two actions captured when this object is built, then returns Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class CommunityListRenderer implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 listener;
    public final /* synthetic */ Function0 firstAction;
    public final /* synthetic */ Function0 secondAction;

    /**
     * The trailing int is accepted but not kept.
     */
    public /* synthetic */ CommunityListRenderer(boolean enabled, List items, Function1 listener, Function0 firstAction, Function0 secondAction, int i) {
        this.enabled = enabled;
        this.items = items;
        this.listener = listener;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // This StoreList call takes no extra 0 after the changed flags, unlike the other renderers
        // here. The flags come from updateChangedFlags(3073).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        PelsaNoKt.StoreList(this.enabled, this.items, this.listener, this.firstAction, this.secondAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
