/*
 * Restart block that redraws OrderSummaryView.OrderSummaryCard for a captured order request, with
 * its editable flag, modifier and change callback.
 */
package app.community.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.jalletia.one.community.model.domain.OpcOrderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderRequestComposable implements Function2 {
    public final OpcOrderRequest request;
    public final boolean editable;
    public final Modifier modifier;
    public final Function1 onChange;

    /**
     * The trailing changedFlags is not stored, so every run ignores what the caller passed here.
     */
    public OrderRequestComposable(OpcOrderRequest request, boolean editable, Modifier modifier, Function1 onChange, int changedFlags) {
        this.request = request;
        this.editable = editable;
        this.modifier = modifier;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composer, Object o2) {
        Composer composer2 = (Composer) composer;
        ((Integer) o2).intValue();
        // The fixed value 385 goes through updateChangedFlags each time, not a stored flag.
        int i = RecomposeScopeImplKt.updateChangedFlags(385);
        OrderSummaryView.OrderSummaryCard(request, editable, modifier, onChange, (Composer) composer2, i);
        return Unit.INSTANCE;
    }
}
