/*
 * Either stamps the current time or builds a paging log line, chosen by kind. Kind 0 writes
 * System.currentTimeMillis into a captured MutableLongState and returns Unit. Any other kind
 * returns a string naming the captured LoadType.
 */
package app.ui;

import androidx.paging.LoadType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

public final class PagingLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object captured;

    public PagingLogSupplier(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            return "load: loadType = " + ((LoadType) this.captured);
        }
        ((MutableLongState) this.captured).setLongValue(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
