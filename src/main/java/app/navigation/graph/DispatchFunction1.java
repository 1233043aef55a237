package app.navigation.graph;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.future.FutureKt;
import androidx.paging.compose.LazyPagingItems;

/**
 * Kind 0 calls {@code c()} on the first or second paging item for index 0 or 1; any other kind
 * forwards the future, the deferred and the throwable to {@code FutureKt.b}.
 */
public final class DispatchFunction1 implements Function1 {
    public final int k;

    public final Object dispatcher;

    public final Object $key;

    public DispatchFunction1(int k, Object dispatcher, Object $key) {
        this.k = k;
        this.dispatcher = dispatcher;
        this.$key = $key;
    }

    @Override
    public final Object invoke(Object value) {
        // k picks the behaviour. value must be an Integer for kind 0 and a Throwable otherwise,
        // and the fields must hold the matching types.
        switch (k) {
            case 0: {
                LazyPagingItems first = (LazyPagingItems) this.dispatcher;
                LazyPagingItems second = (LazyPagingItems) this.$key;
                int index = (Integer) value;
                // Indexes other than 0 and 1 trigger nothing and still return Unit.
                if (index != 0) {
                    if (index == 1) {
                        second.refresh();
                    }
                } else {
                    first.refresh();
                }
                return Unit.INSTANCE;
            }
            default:
                return FutureKt.b((CompletableFuture) this.dispatcher, (Deferred) this.$key, (Throwable) value);
        }
    }
}
