/*
 * Runs stored callbacks when invoked, chosen by kind. Kind 0 treats both receiver and target as
 * Function0 and calls receiver, then target. Any other kind passes target, cast to OpcCategory, to
 * receiver as a Function1. Both branches return Unit.
 */
package app.community2;

import com.jalletia.one.community.model.domain.OpcCategory;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionPairRunner implements Function0 {
    public final int kind;
    public final Function receiver;
    public final Object target;

    public ActionPairRunner(int kind, Object target, Function function) {
        this.kind = kind;
        this.receiver = function;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.receiver;
                Function0 function02 = (Function0) this.target;
                // Receiver runs first; if it throws, target is never run.
                function0.invoke();
                function02.invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.receiver).invoke((OpcCategory) this.target);
                return Unit.INSTANCE;
        }
    }
}
