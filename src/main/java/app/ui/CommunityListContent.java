/*
 * Re-invokes the OpcStoreCartPanel composable with the nine UI inputs captured at construction, so
 * the panel can be drawn again from the same arguments each time this object is called. The boxed
 * Function2 entry unboxes the changed count and forwards to the primitive form. That form then
 * passes flags derived from a fixed constant.
 */
package app.ui;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;
import com.jalletia.one.view.fragment.community.opc.main.CartStatus;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommunityListContent implements Function2<Composer, Integer, Unit> {
    /**
     * These fields are final and set once in the constructor, so every re-invocation draws the
     * panel with identical inputs.
     */
    public final CartStatus $cartStatus;
    public final boolean $enabled;
    public final List $items;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onRefresh;
    public final Function0<Unit> $onRetry;
    public final Function1 $onSelect;
    public final List $orders;
    public final CommunityUiStateViewModel $viewModel;

    public CommunityListContent(CommunityUiStateViewModel viewModel, boolean enabled, CartStatus cartStatus, List items, List orders, Function0<Unit> onRefresh, Function0<Unit> onRetry, Function0<Unit> onBack, Function1 onSelect, int changed) {
        this.$viewModel = viewModel;
        this.$enabled = enabled;
        this.$cartStatus = cartStatus;
        this.$items = items;
        this.$orders = orders;
        this.$onRefresh = onRefresh;
        this.$onRetry = onRetry;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        // Unboxing here means a null Integer throws NullPointerException before the panel is
        // touched.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming changed value is not read; only the constant feeds the flags.
     */
    public final void invoke(Composer composer, int changed) {
        // Changed flags handed to the re-invoked composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(12779521);
        // The trailing 0 is passed as the panel's last argument on every call.
        OpcScreenKt.OpcStoreCartPanel(this.$viewModel, this.$enabled, this.$cartStatus, this.$items, this.$orders, this.$onRefresh, this.$onRetry, this.$onBack, this.$onSelect, composer, flags, 0);
    }
}
