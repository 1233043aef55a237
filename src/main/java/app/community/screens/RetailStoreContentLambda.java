/*
 * Replays a StoreDetailSheetKt.StoreDetailSheet call with the store, a name, an enabled flag and
 * three callbacks captured at construction, using the Composer given to invoke.
 * RetailStoreNameLambda holds the same fields and makes the same call.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RetailStoreContentLambda implements Function2 {
    public final OpcRetailStore store;
    public final String name;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChangeFirst;
    public final Function1 onChangeSecond;

    public RetailStoreContentLambda(OpcRetailStore store, String name, boolean enabled, Function0 onClick, Function1 onChangeFirst, Function1 onChangeSecond, int changed) {
        this.store = store;
        this.name = name;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onChangeFirst = onChangeFirst;
        this.onChangeSecond = onChangeSecond;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The constant 224257 is the flags input on every invoke, independent of changedArg and of
        // the constructor's changed value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(224257);
        OpcRetailStore store = this.store;
        String name = this.name;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function1 onChangeFirst = this.onChangeFirst;
        // onChangeFirst and onChangeSecond are both Function1 and go fifth and sixth. Swapping
        // them would compile but change which callback StoreDetailSheet gets in each slot.
        StoreDetailSheetKt.StoreDetailSheet(store, name, enabled, onClick, onChangeFirst, this.onChangeSecond, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
