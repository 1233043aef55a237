package app.questionnaire;

import androidx.compose.runtime.MutableIntState;

import app.calnolor.paging.EmergencyBroadcastRemoteMediator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

// Shared lambda class: kind 0 decrements the counter, any other kind builds a load log message.
public final class CounterDecrementLogAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CounterDecrementLogAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            // Decrements before notifying, so onChange gets the new value: 3 becomes 2 and
            // onChange receives 2. No lower bound is applied.
            case 0:
                {
                    Function1 onChange = (Function1) this.first;
                    MutableIntState counter = (MutableIntState) this.second;
                    counter.setIntValue(counter.getIntValue() - 1);
                    onChange.invoke(counter.getIntValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any non-zero kind expects a mediator and a Response, and other types throw
                    // ClassCastException. The result reads like "load: [responseType] response = ...".
                    EmergencyBroadcastRemoteMediator mediator = (EmergencyBroadcastRemoteMediator) this.first;
                    Response response = (Response) this.second;
                    return "load: [" + mediator.getResponseType() + "] response = " + response;
                }
        }
    }
}
