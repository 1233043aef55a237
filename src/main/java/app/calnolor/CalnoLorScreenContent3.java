/*
 * Captures a title, parking info, a QR Uri, a slot list, a payable amount, ten callbacks and a
 * modifier. It replays them into CalnoLorPaymentKt.ParkingPaymentForm each time invoke receives a
 * Composer. No flag field is kept, so every call starts from the constant 1. Callback order is the
 * only thing tying each handler to its role in the callee.
 */
package app.calnolor;

import android.net.Uri;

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
 * Stores the sixteen inputs of CalnoLorPaymentKt.ParkingPaymentForm. Five are Function1 and
 * five Function0, so reordering them in the constructor or the call compiles and silently swaps
 * handlers.
 */
public final class CalnoLorScreenContent3 implements Function2 {
    public final String title;
    public final CalnoLorInfo2 parkingInfo;
    public final Uri qrUri;
    public final List slots;
    public final SpPayableAmountResponse payableAmount;
    /**
     * The callback types run Function1, Function1, Function0, Function1, Function1, Function0,
     * Function0, Function0, Function1, Function0. They must match the callee's parameter types
     * position by position.
     */
    public final Function1 onBack;
    public final Function1 onShare;
    public final Function0 onCopy;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function0 onPay;
    public final Function0 onRetry;
    public final Function0 onConfirm;
    public final Function1 onRefresh;
    public final Function0 onHelp;
    /**
     * Forwarded as stored; the call passes no mask that could replace it.
     */
    public final Modifier modifier;

    public CalnoLorScreenContent3(String title, CalnoLorInfo2 parkingInfo, Uri qrUri, List slots, SpPayableAmountResponse payableAmount, Function1 onBack, Function1 onShare, Function0 onCopy, Function1 onEdit, Function1 onDelete, Function0 onPay, Function0 onRetry, Function0 onConfirm, Function1 onRefresh, Function0 onHelp, Modifier modifier, int flags) {
        this.title = title;
        this.parkingInfo = parkingInfo;
        this.qrUri = qrUri;
        this.slots = slots;
        this.payableAmount = payableAmount;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onPay = onPay;
        this.onRetry = onRetry;
        this.onConfirm = onConfirm;
        this.onRefresh = onRefresh;
        this.onHelp = onHelp;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only bit 0 is set; nothing from the caller's second argument is merged in.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CalnoLorPaymentKt.ParkingPaymentForm(this.title, this.parkingInfo, this.qrUri, this.slots, this.payableAmount, this.onBack, this.onShare, this.onCopy, this.onEdit, this.onDelete, this.onPay, this.onRetry, this.onConfirm, this.onRefresh, this.onHelp, this.modifier, composer, changedFlags);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
