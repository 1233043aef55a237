/*
 * Captures a title, parking info, an item list, a payable amount, four callbacks and a flag word.
 * It replays them into CalnoLorPaymentKt.ParkingPaymentSummary whenever invoke receives a
 * Composer. No modifier is held, so the call carries only the data, the callbacks, the Composer
 * and one converted flag word.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpPayableAmountResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorPaymentKt.ParkingPaymentSummary. onOpen and onClose are both
 * Function1, and onPay and onCancel both Function0, so their order is not type-checked.
 */
public final class CalnoLorListContent implements Function2 {
    public final String title;
    public final CalnoLorInfo2 parkingInfo;
    /**
     * Stored by reference, not copied. Changes its owner makes to the list before invoke runs are
     * what the callee sees.
     */
    public final List items;
    public final SpPayableAmountResponse payableAmount;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function0 onPay;
    public final Function0 onCancel;
    /**
     * Flag word. invoke sets bit 0 before conversion.
     */
    public final int flags;

    public CalnoLorListContent(String title, CalnoLorInfo2 parkingInfo, List items, SpPayableAmountResponse payableAmount, Function1 onOpen, Function1 onClose, Function0 onPay, Function0 onCancel, int flags) {
        this.title = title;
        this.parkingInfo = parkingInfo;
        this.items = items;
        this.payableAmount = payableAmount;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onPay = onPay;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For flags = 2, the value converted is 2 | 1 = 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CalnoLorPaymentKt.ParkingPaymentSummary(this.title, this.parkingInfo, this.items, this.payableAmount, this.onOpen, this.onClose, this.onPay, this.onCancel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
