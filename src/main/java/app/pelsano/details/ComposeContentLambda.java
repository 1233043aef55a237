/*
 * Composable wrapper that calls FilterDialogKt.showCategoryFilter with values captured at
 * construction, in the Function2 (composer, changed) shape that Compose uses for restartable
 * content.
 */
package app.pelsano.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that calls {@link FilterDialogKt#showCategoryFilter} with the captured
 * flag, lists and callbacks.
 */
public final class ComposeContentLambda implements Function2 {
    public final boolean enabled;
    public final List firstItems;
    public final List secondItems;
    public final List thirdItems;
    public final List fourthItems;
    public final Function0 onDismiss;
    public final Function2 content;

    /**
     * changedFlags is accepted but not stored; invoke sends a fixed flag value instead.
     */
    public ComposeContentLambda(boolean enabled, List firstItems, List secondItems, List thirdItems,
                                List fourthItems, Function0 onDismiss, Function2 content, int changedFlags) {
        this.enabled = enabled;
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // A null or non-Integer changed argument throws before this call. The flag passed is
        // RecomposeScopeImplKt.updateChangedFlags(0x30001), fixed no matter what the caller
        // supplies.
        FilterDialogKt.showCategoryFilter(enabled, firstItems, secondItems, thirdItems, fourthItems,
                onDismiss, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(0x30001));
        return Unit.INSTANCE;
    }
}
