/*
 * Flips a boolean MutableState when invoked, but will not turn it on once the list held in a
 * second MutableState has reached limit entries.
 */
package app.community.ui3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountLimitToggleAction implements Function0 {
    public final MutableState checkedState;
    public final MutableState listState;
    public final Function1 onOverflow;
    public final int limit;

    public CountLimitToggleAction(int limit, Function1 onOverflow, MutableState checkedState, MutableState listState) {
        this.limit = limit;
        this.onOverflow = onOverflow;
        this.checkedState = checkedState;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.checkedState;

        if (!(Boolean) mutableState.getValue()) {
            // The limit is checked only when switching on. With limit 3 and a list of size 3, the
            // flag stays false and onOverflow receives 3.
            if (((List) listState.getValue()).size() < limit) {
                mutableState.setValue(true);
            } else {
                onOverflow.invoke(((List) listState.getValue()).size());
            }
        } else {
            // Switching off is never blocked, whatever the list size.
            mutableState.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
