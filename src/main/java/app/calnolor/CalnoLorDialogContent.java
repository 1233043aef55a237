/*
 * Stores a title, parking info, two callbacks, a nested Function2 and a modifier, and on each
 * invoke hands them with the Composer to PaymentScreensKt.PaymentScreen. The stored flag word is
 * converted on every call and followed by a constant 0.
 */
package app.calnolor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorDialogContent implements Function2 {
    public final String title;
    public final CalnoLorInfo2 parkingInfo;
    public final Function0 onClose;
    public final Function2 content;
    public final Function0 onConfirm;
    public final Modifier modifier;
    /**
     * Flag word. invoke sets bit 0 before conversion, so 2 becomes 3.
     */
    public final int flags;

    public CalnoLorDialogContent(String title, CalnoLorInfo2 parkingInfo, Function0 onClose, Function2 content, Function0 onConfirm, Modifier modifier, int flags) {
        this.title = title;
        this.parkingInfo = parkingInfo;
        this.onClose = onClose;
        this.content = content;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // onClose comes before content and onConfirm after it. Both are Function0, so swapping
        // them would still compile and would switch the two actions.
        PaymentScreensKt.PaymentScreen(this.title, this.parkingInfo, this.onClose, this.content, this.onConfirm, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
