/*
 * Captures seventeen constructor values. Each time invoke runs with a Composer, it calls
 * CalnoLorPaymentKt.ParkingPaymentScreen with the fifteen data and callback fields, followed by
 * two converted flag words. The Android Context and Uri are held by reference for as long as this
 * object lives. Only the first flag word receives bit 0 before conversion.
 */
package app.calnolor;

import android.content.Context;
import android.net.Uri;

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
 * Deferred call to CalnoLorPaymentKt.ParkingPaymentScreen. The field named modifier holds a
 * Function1 and is passed in the same position as the constructor takes it. Several neighbours
 * share a callback type, so keep the order aligned with the callee.
 */
public final class CalnoLorEditContent implements Function2 {
    /**
     * The Context reference is retained by this object and passed first to the callee.
     */
    public final Context context;
    public final String plateNumber;
    public final CalnoLorInfo2 parkingInfo;
    /**
     * No null check is made here; whatever was given to the constructor is forwarded.
     */
    public final Uri uri;
    public final List items;
    public final SpPayableAmountResponse payableAmount;
    public final Function1 onPay;
    public final Function1 onShare;
    public final Function0 onCopy;
    public final Function1 onSelect;
    public final Function1 onEdit;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function1 modifier;
    /**
     * First flag word. invoke sets bit 0, so a stored 8 reaches updateChangedFlags as 9.
     */
    public final int flags1;
    /**
     * Second flag word, converted with its bits unchanged.
     */
    public final int flags2;

    public CalnoLorEditContent(Context context, String plateNumber, CalnoLorInfo2 parkingInfo, Uri uri, List items, SpPayableAmountResponse payableAmount, Function1 onPay, Function1 onShare, Function0 onCopy, Function1 onSelect, Function1 onEdit, Function0 onOpen, Function0 onClose, Function0 onRefresh, Function1 modifier, int flags1, int flags2) {
        this.context = context;
        this.plateNumber = plateNumber;
        this.parkingInfo = parkingInfo;
        this.uri = uri;
        this.items = items;
        this.payableAmount = payableAmount;
        this.onPay = onPay;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only this word gets bit 0. flags2 is converted as stored on the next line.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The call ends at changedFlags2, with no further constant after the two converted words.
        CalnoLorPaymentKt.ParkingPaymentScreen(this.context, this.plateNumber, this.parkingInfo, this.uri, this.items, this.payableAmount, this.onPay, this.onShare, this.onCopy, this.onSelect, this.onEdit, this.onOpen, this.onClose, this.onRefresh, this.modifier, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
