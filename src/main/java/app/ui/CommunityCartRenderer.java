/*
 * Draws OpcCartPanel in a composition from values captured when this object is built: the view
 * model, an enabled flag, a cart status, an item list, three no-argument actions and a
 * one-argument listener. Invoking it checks that its two arguments are a Composer and an Integer,
 * makes the single call and returns Unit.
 */
package app.ui;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;
import com.jalletia.one.view.fragment.community.opc.main.CartStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class CommunityCartRenderer implements Function2 {
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ CartStatus cartStatus;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function0 firstAction;
    public final /* synthetic */ Function0 secondAction;
    public final /* synthetic */ Function0 thirdAction;
    public final /* synthetic */ Function1 listener;

    /**
     * The arguments are stored in the same order OpcCartPanel receives them. The final int is
     * accepted but not kept.
     */
    public /* synthetic */ CommunityCartRenderer(CommunityUiStateViewModel communityUiStateViewModel, boolean enabled, CartStatus cartStatus, List items, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 listener, int i) {
        this.uiStateViewModel = communityUiStateViewModel;
        this.enabled = enabled;
        this.cartStatus = cartStatus;
        this.items = items;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws on the type check before anything is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed value 1597441 is passed through updateChangedFlags and handed on as the
        // changed flags, followed by 0 as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1597441);
        OpcScreenKt.OpcCartPanel(this.uiStateViewModel, this.enabled, this.cartStatus, this.items, this.firstAction, this.secondAction, this.thirdAction, this.listener, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
