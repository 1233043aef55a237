/*
 * Runs two steps on invoke and returns Unit. It passes the stored ImageData to the Function1, then
 * calls the Function0. If the first call throws, the second is skipped.
 */
package app.community2;

import app.imagedata.ImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SequentialAction implements Function0 {
    public final Function1 action;
    public final ImageData data;
    public final Function0 receiver;

    public SequentialAction(Function1 function1, ImageData imageData, Function0 function0) {
        this.action = function1;
        this.data = imageData;
        this.receiver = function0;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.data);
        this.receiver.invoke();
        return Unit.INSTANCE;
    }
}
