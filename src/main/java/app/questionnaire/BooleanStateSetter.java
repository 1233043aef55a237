/*
 * Callback that takes a Boolean and stores it in the captured mutable state, then returns Unit.
 * Compose code reading that state sees the new value.
 */
package app.questionnaire;

import rx.EventChannel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final MutableState $checkedState$delegate;

    public BooleanStateSetter(MutableState checkedState) {
        this.$checkedState$delegate = checkedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean checked = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument, so the state is only ever
        // written with a non-null Boolean.
        checked.booleanValue();
        EventChannel channel = QuestionnaireFormKt.callbackQueue;
        this.$checkedState$delegate.setValue(checked);
        return Unit.INSTANCE;
    }
}
