/*
 * Draws OpcItemList in a composition from an id, the view model, an item list, an enabled flag,
 * one action and two listeners captured at construction. Unlike the other renderers in this
 * package, it keeps the caller's changed value and sets bit 1 on it before passing it through
 * updateChangedFlags.
 */
package app.ui;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class CommunityContentRenderer implements Function2 {
    public final /* synthetic */ long id;
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ Function1 firstListener;
    public final /* synthetic */ Function1 secondListener;
    /**
     * These are change bits supplied by the caller. Invoke ORs in 1, so a stored 4 becomes 5 and a
     * stored 5 stays 5 before updateChangedFlags runs.
     */
    public final /* synthetic */ int changed;

    public /* synthetic */ CommunityContentRenderer(long id, CommunityUiStateViewModel communityUiStateViewModel, List items, boolean enabled, Function0 action, Function1 firstListener, Function1 secondListener, int changed) {
        this.id = id;
        this.uiStateViewModel = communityUiStateViewModel;
        this.items = items;
        this.enabled = enabled;
        this.action = action;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer check on the second argument run before the call, so a
        // wrong type throws and nothing is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OpcScreenKt.OpcItemList(this.id, this.uiStateViewModel, this.items, this.enabled, this.action, this.firstListener, this.secondListener, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
