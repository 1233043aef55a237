/*
 * Replays the four arguments captured at construction into CategorySelector on every invocation,
 * so each recomposition through this callback sees the same instances. The trailing int
 * constructor argument is discarded.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import app.community.ui3.CategorySelectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose callback that hands the captured list, click handler, enabled flag and selected ids
 * (modifier) to CategorySelector.
 */
public final class ComposableWrapper implements Function2 {
    public final List items;
    public final Function1 onClick;
    public final Boolean enabled;
    public final SnapshotStateList modifier;

    /**
     * Only references are stored, so later changes to the items list or the state list are seen by
     * the next invoke.
     */
    public ComposableWrapper(List items, Function1 onClick, Boolean enabled, SnapshotStateList modifier, int nn) {
        this.items = items;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object rin, Object ffn) {
        Composer composer = (Composer) rin;
        ((Integer) ffn).getClass();
        // The Integer argument must be non-null for getClass to succeed; its value is ignored and
        // the changed flags come from updateChangedFlags(1).
        final int nn = RecomposeScopeImplKt.updateChangedFlags(1);
        CategorySelectorKt.CategorySelector(this.items, onClick, this.enabled, modifier, composer, nn);
        return Unit.INSTANCE;
    }

}
