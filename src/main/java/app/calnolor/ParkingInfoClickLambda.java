/*
 * Stores the values for one receipt-section call and forwards them, in the order
 * PaymentReceiptSection takes them, each time a Composer arrives.
 */
package app.calnolor;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition body that replays CalnoLorFeesKt.PaymentReceiptSection with the captured
 * text, parking info and callback.
 */
public final class ParkingInfoClickLambda implements Function2 {

    public final CalnoLorInfo2 calnoLorInfo;

    public final String text;

    public final Function0 callback;

    /**
     * The constructor takes the text before the info, matching the call in invoke, even though the
     * fields are declared with the info first.
     */
    public ParkingInfoClickLambda(String str, CalnoLorInfo2 calnoLorInfo2, Function0 function0, int i2) {
        this.calnoLorInfo = calnoLorInfo2;
        this.text = str;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask always comes from the constant 1, so the changed Integer given to invoke has no
        // effect on the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalnoLorFeesKt.PaymentReceiptSection(this.text, this.calnoLorInfo, this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
