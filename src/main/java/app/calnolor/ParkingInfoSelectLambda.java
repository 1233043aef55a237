/*
 * Binds one CalnoLorInfo2 to a one-argument callback so that it can be fired with no arguments.
 * invoke passes the captured object and returns Unit, discarding the callback's result.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParkingInfoSelectLambda implements Function0 {

    public final Function1 callback;

    public final CalnoLorInfo2 calnoLorInfo;

    public ParkingInfoSelectLambda(Function1 function1, CalnoLorInfo2 calnoLorInfo2) {
        this.callback = function1;
        this.calnoLorInfo = calnoLorInfo2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.calnoLorInfo);
        return Unit.INSTANCE;
    }
}
