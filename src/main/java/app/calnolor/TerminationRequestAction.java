/*
 * Submits a termination request: invoke boxes the captured id, wraps the current text of a Compose
 * state in an SpTerminationRequest and passes both to the callback.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.SpTerminationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import app.ui3.TextFieldTextStyles;

public final class TerminationRequestAction implements Function0 {

    public final Function2 callback;

    public final long id;

    public final MutableState reasonState;

    public TerminationRequestAction(Function2 function2, long j2, MutableState mutableState) {
        this.callback = function2;
        this.id = j2;
        this.reasonState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Long boxedId = Long.valueOf(this.id);
        TextFieldTextStyles titleStyle = TerminationScreen.titleStyle;
        // The reason is read when invoke runs, so the request carries the latest text rather than
        // the text at the time the action was built.
        String reason = (String) this.reasonState.getValue();
        SpTerminationRequest request = new SpTerminationRequest(reason);
        this.callback.invoke(boxedId, request);
        return Unit.INSTANCE;
    }
}
