package app.diagnostics;

import strings.StringLogFormatter;

import app.login.ReloginFragment;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the log message for clearing all preferences (kind 0) or for creating the
 * relogin screen (any other kind).
 */
public final class ClearAllOrRegistrationLog implements Function0 {

    public final int kind;
    public final Object target;

    public ClearAllOrRegistrationLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a PreferenceOwner target, and every other kind casts to ReloginFragment, so
        // a mismatched pair throws ClassCastException.
        if (kind == 0) {
            return StringLogFormatter.concat("clearAll: uniqueId = ", ((PreferenceOwner) target).getNamespace());
        }
        // Only whether the token is present is logged, not its value.
        return "onCreate: hasRegistrationToken = " + (((ReloginFragment) target).getLoginToken() != null);
    }
}
