/*
 * Repeats a StoreDetailSheetKt.StoreDetailContent call with the store, modifier and three
 * callbacks captured at construction, passing the Composer received by invoke. The flags for that
 * call come from the captured changedFlags with bit 0 set, not from the number passed to invoke.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetailStoreSectionLambda implements Function2 {
    public final OpcRetailStore store;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int changedFlags;

    public RetailStoreSectionLambda(OpcRetailStore store, Modifier modifier, Function0 onClick, Function1 onSelect, Function1 onChange, int changedFlags) {
        this.store = store;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed in before updateChangedFlags, so captured 2 becomes 3 and 3 stays 3.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OpcRetailStore store = this.store;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        // onSelect and onChange are both Function1; their order here must follow
        // StoreDetailContent's parameters.
        StoreDetailSheetKt.StoreDetailContent(store, modifier, onClick, this.onSelect, this.onChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
