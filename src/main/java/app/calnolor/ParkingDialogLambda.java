/*
 * Calls PaymentScreensKt.RecipientDetails again when invoked with a Composer. It passes the
 * captured CalnoLorInfo2, context, Compose clipboard manager and modifier.
 */
package app.calnolor;

import android.content.Context;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingDialogLambda implements Function2 {

    public final CalnoLorInfo2 calnoLorInfo;

    public final Context context;

    public final ClipboardManager clipboard;

    public final Modifier modifier;

    public ParkingDialogLambda(CalnoLorInfo2 calnoLorInfo2, Context context, ClipboardManager textClipboard, Modifier modifier, int i2) {
        this.calnoLorInfo = calnoLorInfo2;
        this.context = context;
        this.clipboard = textClipboard;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the constant 3073, which is 0xC01 with bits 0, 10 and 11 set. The
        // Integer passed to invoke does not influence them.
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        PaymentScreensKt.RecipientDetails(this.calnoLorInfo, this.context, this.clipboard, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
