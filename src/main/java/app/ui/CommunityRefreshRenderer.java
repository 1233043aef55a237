/*
 * Draws OpcSectionPanel in a composition from the view model, a coroutine scope, an item list, an
 * enabled flag and one action, all captured at construction. Invoke checks that its arguments are
 * a Composer and an Integer, makes the single call and returns Unit.
 */
package app.ui;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class CommunityRefreshRenderer implements Function2 {
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ List items;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ Function0 action;

    /**
     * The final int is accepted but not stored.
     */
    public /* synthetic */ CommunityRefreshRenderer(CommunityUiStateViewModel communityUiStateViewModel, CoroutineScope coroutineScope, List items, boolean enabled, Function0 action, int i) {
        this.uiStateViewModel = communityUiStateViewModel;
        this.scope = coroutineScope;
        this.items = items;
        this.enabled = enabled;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed value 24577 goes through updateChangedFlags to form the changed flags, and 0
        // follows as the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        OpcScreenKt.OpcSectionPanel(this.uiStateViewModel, this.scope, this.items, this.enabled, this.action, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
