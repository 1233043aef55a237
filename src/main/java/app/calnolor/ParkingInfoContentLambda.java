/*
 * Calls PaymentScreensKt.PriceBreakdown again with a captured text and CalnoLorInfo2 whenever it
 * is invoked with a Composer. The changed mask is rebuilt from the constant 1 each time, and the
 * incoming Integer is only unboxed.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParkingInfoContentLambda implements Function2 {

    public final String text;

    public final CalnoLorInfo2 calnoLorInfo;

    public ParkingInfoContentLambda(String str, CalnoLorInfo2 calnoLorInfo2, int i2) {
        this.text = str;
        this.calnoLorInfo = calnoLorInfo2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PaymentScreensKt.PriceBreakdown(this.text, this.calnoLorInfo, composer, flags);
        return Unit.INSTANCE;
    }
}
