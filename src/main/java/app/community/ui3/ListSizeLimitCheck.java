/*
 * Handler for a Boolean request to show or hide a dialog. Showing is allowed only while the list
 * held in listState is shorter than maxSize; otherwise onLimitReached receives the current size.
 * Hiding is always carried out.
 */
package app.community.ui3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListSizeLimitCheck implements Function1 {
    public final int maxSize;
    public final Function1 onLimitReached;
    public final MutableState listState;
    public final MutableState dialogVisible;

    public ListSizeLimitCheck(int maxSize, Function1 onLimitReached, MutableState listState, MutableState dialogVisible) {
        this.maxSize = maxSize;
        this.onLimitReached = onLimitReached;
        this.listState = listState;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean b = (Boolean) o;
        if (b) {
            // The test is a strict less-than. With maxSize 3, a list of 2 opens the dialog and a
            // list of 3 does not; a maxSize of 0 or less never opens it.
            if (((List) listState.getValue()).size() < maxSize) {
                dialogVisible.setValue(true);
            } else {
                // The size is read again and boxed as Integer, and dialogVisible keeps its
                // previous value.
                onLimitReached.invoke(Integer.valueOf(((List) listState.getValue()).size()));
            }
        } else {
            dialogVisible.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
