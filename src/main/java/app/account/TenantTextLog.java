package app.account;

import androidx.appcompat.widget.PopupMenu;

import strings.StringLogFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the tenant verification log message (kind 0), or for any other kind calls
 * {@code a()} on the captured {@link PopupMenu}.
 */
public final class TenantTextLog implements Function0 {

    public final Object target;
    public final int kind;

    public TenantTextLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 has no side effect; any other kind calls a() on the target and returns Unit.
        if (this.kind == 0) {
            return StringLogFormatter.concat("verifyTenant: ", (String) target);
        }

        ((PopupMenu) target).show();
        return Unit.INSTANCE;
    }
}
