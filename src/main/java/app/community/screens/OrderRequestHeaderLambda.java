/*
 * Replays a CartSheetKt.showCartSheet call with values captured at construction: the visibility
 * flag, store, order request, a header and a content lambda, and four callbacks. The Composer
 * given to invoke is passed through, and the flags are derived from a fixed constant rather than
 * from any changed number received.
 */
package app.community.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.domain.OpcOrderRequest;
import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OrderRequestHeaderLambda implements Function2 {
    public final boolean visible;
    public final OpcRetailStore store;
    public final OpcOrderRequest request;
    public final Function0 onClick;
    public final Function1 onDismiss;
    /**
     * Three-argument header lambda, passed sixth to showCartSheet, directly before the
     * two-argument content lambda.
     */
    public final Function3 header;
    public final Function2 content;
    public final Function1 onAdd;
    public final Function1 onRemove;

    public OrderRequestHeaderLambda(boolean visible, OpcRetailStore store, OpcOrderRequest request, Function0 onClick, Function1 onDismiss, Function3 header, Function2 content, Function1 onAdd, Function1 onRemove, int changed) {
        this.visible = visible;
        this.store = store;
        this.request = request;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.header = header;
        this.content = content;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The fixed constant 100666369 is the only input to updateChangedFlags. Neither the
        // constructor's changed value nor changedArg alters the flags showCartSheet receives.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(100666369);
        boolean visible = this.visible;
        OpcRetailStore store = this.store;
        OpcOrderRequest request = this.request;
        Function0 onClick = this.onClick;
        Function1 onDismiss = this.onDismiss;
        Function3 header = this.header;
        Function2 content = this.content;
        // onDismiss, onAdd and onRemove share the raw Function1 type. Their order is therefore
        // checked only against showCartSheet's parameter list, not by the compiler.
        CartSheetKt.showCartSheet(visible, store, request, onClick, onDismiss, header, content, this.onAdd, this.onRemove, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
