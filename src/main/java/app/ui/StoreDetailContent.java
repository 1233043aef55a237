/*
 * Re-invokes the OpcItemDetail composable with a retail store, title, enabled flag and back,
 * select and change callbacks captured at construction. The boxed Function2 form unboxes changed
 * and forwards it. The primitive form ignores that value and passes flags derived from a constant,
 * so each call redraws the same detail view.
 */
package app.ui;

import com.jalletia.one.community.model.domain.OpcRetailStore;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StoreDetailContent implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final Function0<Unit> $onBack;
    public final Function1 $onChange;
    public final Function1 $onSelect;
    public final OpcRetailStore $retailStore;
    public final String $title;

    public StoreDetailContent(OpcRetailStore retailStore, String title, boolean enabled, Function0<Unit> onBack, Function1 onSelect, Function1 onChange, int changed) {
        this.$retailStore = retailStore;
        this.$title = title;
        this.$enabled = enabled;
        this.$onBack = onBack;
        this.$onSelect = onSelect;
        this.$onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        // A null Integer throws NullPointerException on unboxing.
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Changed flags handed to the re-invoked composable.
        int flags = RecomposeScopeImplKt.updateChangedFlags(224257);
        // The argument order must match the composable's parameters; the title and the two
        // callbacks are easy to swap.
        OpcScreenKt.OpcItemDetail(this.$retailStore, this.$title, this.$enabled, this.$onBack, this.$onSelect, this.$onChange, composer, flags);
    }
}
