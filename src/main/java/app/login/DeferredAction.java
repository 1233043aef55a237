/*
 * Deferred callback in which kind picks both the action and how target and argument are cast. Kind
 * 0 calls registerDevice on a LoginFragment with a String, and any other kind removes a
 * ValueEventListener from a Firebase DatabaseReference.
 */
package app.login;

import com.google.firebase.database.ValueEventListener;

import com.google.firebase.database.DatabaseReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((LoginFragment) this.target).registerDevice((String) this.argument);
                return Unit.INSTANCE;
            // Every kind except 0 lands here. A kind paired with the wrong objects fails with
            // ClassCastException only when invoke runs.
            default:
                ((DatabaseReference) this.target).removeEventListener((ValueEventListener) this.argument);
                return Unit.INSTANCE;
        }
    }
}
