/*
 * Holds the arguments of one EventsContent call so Compose can run that call again when it
 * recomposes. invoke takes the Composer from its first argument and ignores the second. It passes
 * the stored visibility flag, item list, three callbacks and view model through unchanged.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityScreenComposable implements Function2 {
    public final boolean isVisible;
    public final List items;
    public final Function1 onItemClick;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final CommunityUiStateViewModel viewModel;

    /**
     * The changed argument is accepted but not stored, and invoke always passes
     * updateChangedFlags(1) instead.
     */
    public CommunityScreenComposable(boolean isVisible, List items, Function1 onItemClick, Function0 onDismiss, Function0 onRetry, CommunityUiStateViewModel viewModel, int changed) {
        this.isVisible = isVisible;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        CommunityEventsKt.EventsContent(this.isVisible, this.items, this.onItemClick, this.onDismiss, this.onRetry, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        // The output is produced through the Composer, so the Unit return only satisfies the
        // Function2 contract.
        return Unit.INSTANCE;
    }
}
