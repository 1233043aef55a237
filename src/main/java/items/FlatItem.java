package items;

import kotlin.jvm.functions.Function0;

/**
 * Log text about a value; kind 5 tells an account-switch status (the Access tab's idle state).
 */
public final class FlatItem implements Function0 {
    public final Object value;
    public final int kind;

    public FlatItem(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kind == 5 ? "onIdle: status = " + value : "item = " + value;
    }
}
