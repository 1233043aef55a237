package app.questionnaire;

import androidx.compose.runtime.MutableIntState;

import app.calnolor.paging.EmergencyBroadcastRemoteMediator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: kind 0 increments the counter, any other kind builds a load log message.
public final class CounterIncrementLogAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CounterIncrementLogAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            // Increments before notifying, so onChange sees the new value: 3 becomes 4 and
            // onChange receives 4. No upper bound is applied.
            case 0:
                {
                    Function1 onChange = (Function1) this.first;
                    MutableIntState counter = (MutableIntState) this.second;
                    counter.setIntValue(counter.getIntValue() + 1);
                    onChange.invoke(counter.getIntValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Non-zero kinds need a mediator and an item List, and other types throw
                    // ClassCastException. The output looks like "load: [responseType] items = [a, b]".
                    EmergencyBroadcastRemoteMediator mediator = (EmergencyBroadcastRemoteMediator) this.first;
                    List items = (List) this.second;
                    return "load: [" + mediator.getResponseType() + "] items = " + items;
                }
        }
    }
}
