/*
 * Captures the screen's data, callbacks and modifier once, and replays them into
 * CalnoLorScreen2Kt.CalnoLorContent whenever invoke is called with a Composer. No flag field is
 * kept, so every call builds its flag word from the constant 1. The nested content field is a
 * Function2 that is handed on without being called here.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;
import com.jalletia.one.obtavo.model.SpPayableAmountResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds all fifteen inputs of CalnoLorScreen2.CalnoLorContent so it can be called later
 * as a two-argument function. Neighbours share types (four Lists, three Function1s), so a swapped
 * order still compiles and must be kept in line with the callee.
 */
public final class CalnoLorDetailsContent2 implements Function2 {
    public final CalnoLorInfo2 parkingInfo;
    public final String plateNumber;
    public final List vehicles;
    public final List owners;
    public final List tenants;
    public final List history;
    /**
     * Forwarded as is; no null check is made before the call.
     */
    public final SpPayableAmountResponse payableAmount;
    public final Function1 onPay;
    /**
     * Handed to the callee unchanged; this class never invokes it itself.
     */
    public final Function2 content;
    public final Function1 onSelect;
    public final Function0 onOpenQr;
    public final Function0 onCancel;
    public final Function1 onEdit;
    public final String note;
    public final Modifier modifier;

    public CalnoLorDetailsContent2(CalnoLorInfo2 parkingInfo, String plateNumber, List vehicles, List owners, List tenants, List history, SpPayableAmountResponse payableAmount, Function1 onPay, Function2 content, Function1 onSelect, Function0 onOpenQr, Function0 onCancel, Function1 onEdit, String note, Modifier modifier, int flags) {
        this.parkingInfo = parkingInfo;
        this.plateNumber = plateNumber;
        this.vehicles = vehicles;
        this.owners = owners;
        this.tenants = tenants;
        this.history = history;
        this.payableAmount = payableAmount;
        this.onPay = onPay;
        this.content = content;
        this.onSelect = onSelect;
        this.onOpenQr = onOpenQr;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.note = note;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The constant 1 sets only bit 0, so no bits from the caller's second argument are carried
        // into the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalnoLorScreen2Kt.CalnoLorContent(this.parkingInfo, this.plateNumber, this.vehicles, this.owners, this.tenants, this.history, this.payableAmount, this.onPay, this.content, this.onSelect, this.onOpenQr, this.onCancel, this.onEdit, this.note, this.modifier, composer, changedFlags, 0, 0);
        // Returns Unit.INSTANCE on every call.
        return Unit.INSTANCE;
    }
}
