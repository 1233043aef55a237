/*
 * Captures the arguments of a CartSheetKt.cartContent call and reissues it with the Composer
 * passed to invoke, exactly as OrderRequestContentLambda does. The captured values are the store,
 * order request, modifier, a content lambda and five callbacks. Only the recorded changedFlags,
 * adjusted before use, decide the flags cartContent gets.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcOrderRequest;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderRequestScreenLambda implements Function2 {
    public final OpcRetailStore store;
    public final OpcOrderRequest request;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function2 content;
    public final Function1 onAdd;
    public final Function1 onRemove;
    public final Function1 onCheckout;
    /**
     * Flags recorded at construction; invoke derives the forwarded value from this field, not from
     * changedArg.
     */
    public final int changedFlags;

    public OrderRequestScreenLambda(OpcRetailStore store, OpcOrderRequest request, Modifier modifier, Function0 onClick, Function1 onSelect, Function2 content, Function1 onAdd, Function1 onRemove, Function1 onCheckout, int changedFlags) {
        this.store = store;
        this.request = request;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.content = content;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onCheckout = onCheckout;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 sets bit 0, so captured 16 becomes 17 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OpcRetailStore store = this.store;
        OpcOrderRequest request = this.request;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        Function2 content = this.content;
        // onSelect, onAdd, onRemove and onCheckout are all raw Function1, so only this argument
        // order routes each one to its matching cartContent parameter.
        CartSheetKt.cartContent(store, request, modifier, onClick, this.onSelect, content, this.onAdd, this.onRemove, this.onCheckout, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
