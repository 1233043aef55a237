/*
 * Captures fourteen values at construction and replays them into CalnoLorFeesKt.PaymentActions
 * each time invoke runs with a Composer. The fields are final, so one instance sends the same data
 * and callbacks on every call. Only the two flag words are reworked per call, through
 * updateChangedFlags, before being appended after the Composer.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Deferred call to CalnoLorFeesKt.PaymentActions. Six callbacks are Function0, so swapping
 * any two in the constructor or the call still compiles and must be avoided.
 */
public final class CalnoLorActionsContent implements Function2 {
    /**
     * Passed first to PaymentActions; nothing here checks or limits its range.
     */
    public final int kind;
    public final String plateNumber;
    public final boolean isOnline;
    public final CalnoLorInfo2 parkingInfo;
    public final Function0 onPay;
    public final Function0 onShare;
    public final Function0 onCopy;
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * First flag word. invoke ORs in bit 0 before conversion, so a stored 6 reaches
     * updateChangedFlags as 7.
     */
    public final int flags1;
    /**
     * Second flag word, converted exactly as stored with no bit added.
     */
    public final int flags2;

    public CalnoLorActionsContent(int kind, String plateNumber, boolean isOnline, CalnoLorInfo2 parkingInfo, Function0 onPay, Function0 onShare, Function0 onCopy, Function1 onSelect, Function0 onEdit, Function0 onOpen, Function0 onClose, Modifier modifier, int flags1, int flags2) {
        this.kind = kind;
        this.plateNumber = plateNumber;
        this.isOnline = isOnline;
        this.parkingInfo = parkingInfo;
        this.onPay = onPay;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast requires a Compose Composer; any other first argument throws
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on for the first word only: for flags1 = 4, updateChangedFlags receives
        // 4 | 1 = 5, while flags2 goes through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // The modifier is always passed, so the default mask is 0.
        CalnoLorFeesKt.PaymentActions(this.kind, this.plateNumber, this.isOnline, this.parkingInfo, this.onPay, this.onShare, this.onCopy, this.onSelect, this.onEdit, this.onOpen, this.onClose, this.modifier, composer, changedFlags, changedFlags2, 0);
        // The result is always Unit.INSTANCE, whatever PaymentActions does.
        return Unit.INSTANCE;
    }
}
