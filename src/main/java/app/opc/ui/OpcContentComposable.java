/*
 * Keeps the eight arguments of one OpcSearchComposablesKt.SearchScreen call, from the view model
 * to the toggle callback, so invoke can repeat that call with the Composer it is given. The
 * constructor takes them in the same order SearchScreen does, and the primitive long id and
 * boolean are passed back unchanged on every repeat.
 */
package app.opc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.viewmodel.opc.OpcViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes SearchScreen with the captured arguments.
 */
public final class OpcContentComposable implements Function2 {

    public final long selectedId;
    public final List categories;
    public final OpcViewModel viewModel;
    public final List selected;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final boolean enabled;
    /**
     * Flags from the original call, passed on only after bit 0 is set and updateChangedFlags
     * processes them.
     */
    public final int changedFlags;

    public OpcContentComposable(final OpcViewModel viewModel, final long selectedId,
                          final boolean enabled, final List categories,
                          final List selected, final Function0 onClick,
                          final Function1 onSelect, final Function1 onToggle,
                          final int changedFlags) {
        this.viewModel = viewModel;
        this.selectedId = selectedId;
        this.enabled = enabled;
        this.categories = categories;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(final Object composer, final Object el) {
        ((Integer) el).intValue();
        // The Integer argument is unboxed and ignored; stored flags 0 become 1 before the library
        // adjusts them.
        int $flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        OpcSearchComposablesKt.SearchScreen(viewModel, selectedId, enabled, categories, selected, onClick, onSelect, onToggle, (Composer) composer, $flags);
        return Unit.INSTANCE;
    }
}
