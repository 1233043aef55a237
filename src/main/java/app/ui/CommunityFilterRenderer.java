/*
 * Draws PromotionsContent in a composition from a captured enabled flag, item list, listener, two
 * actions and the view model, then returns Unit. CommunityScreenRenderer holds the same fields and
 * makes the same call.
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

public final /* synthetic */ class CommunityFilterRenderer implements Function2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function1 listener;
    public final /* synthetic */ Function0 firstAction;
    public final /* synthetic */ Function0 secondAction;
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;

    /**
     * The trailing int is accepted but not stored.
     */
    public /* synthetic */ CommunityFilterRenderer(boolean enabled, List items, Function1 listener, Function0 firstAction, Function0 secondAction, CommunityUiStateViewModel communityUiStateViewModel, int i) {
        this.enabled = enabled;
        this.items = items;
        this.listener = listener;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.uiStateViewModel = communityUiStateViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the type check throws before drawing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from updateChangedFlags(1), and 0 follows as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromotionComposables.PromotionsContent(this.enabled, this.items, this.listener, this.firstAction, this.secondAction, this.uiStateViewModel, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
