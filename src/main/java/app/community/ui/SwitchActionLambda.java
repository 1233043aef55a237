/*
 * Implements two no-argument click actions in one class, choosing by kind how to read the untyped
 * first and second values.
 */
package app.community.ui;

import com.jalletia.one.community.model.domain.OpcOrderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click actions selected by kind.
public final class SwitchActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SwitchActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override public final Object invoke() {
        // kind 0 expects a LazyPagingItems and a Function0; any other kind expects a Function1 and
        // an OpcOrderRequest, and a mismatched pair throws ClassCastException.
        switch (kind) {
        case 0:
            androidx.paging.compose.LazyPagingItems pagingItems
                = (androidx.paging.compose.LazyPagingItems) first;
            Function0 onRetry = (Function0) second;
            // The list refresh is requested before onRetry runs, so the callback runs after the
            // refresh has been asked for.
            pagingItems.refresh();
            onRetry.invoke();
            return Unit.INSTANCE;
        default:
            Function1 f1 = (Function1) first;
            OpcOrderRequest order = (OpcOrderRequest) second;
            f1.invoke(order);
            return Unit.INSTANCE;
        }
    }
}
