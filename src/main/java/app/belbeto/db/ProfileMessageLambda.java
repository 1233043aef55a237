package app.belbeto.db;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * <p>Kinds:
 * <ul>
 *   <li>kind 0 — {@code Unit.INSTANCE}
 *   <li>kind 1 — {@code "getUserProfile: Failed to fetch user profile.\nNo connection."}
 *   <li>other — {@code Unit.INSTANCE}
 * </ul>
 */
public final class ProfileMessageLambda implements Function0 {

    public final int kind;

    public ProfileMessageLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The message contains a newline, so it prints across two lines.
                return "getUserProfile: Failed to fetch user profile.\nNo connection.";
            default:
                return Unit.INSTANCE;
        }
    }
}
