/*
 * Kind 0 returns the message logged before switching back to the previous account after an account
 * error; every other kind does nothing and returns Unit.
 */
package activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchBackLogLambda implements Function0 {
    public final int kind;

    public SwitchBackLogLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onAccountError: Switching back to previous account...";
            default:
                return Unit.INSTANCE;
        }
    }
}
