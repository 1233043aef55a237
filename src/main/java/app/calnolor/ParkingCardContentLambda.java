/*
 * Calls PaymentScreensKt.DetailRow again when invoked with a Composer. It passes the captured
 * label, value, context, Compose clipboard manager and modifier.
 */
package app.calnolor;

import android.content.Context;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ParkingCardContentLambda implements Function2 {

    public final String label;

    public final String value;

    public final Context context;

    public final ClipboardManager clipboard;

    public final Modifier modifier;

    /**
     * Changed mask captured at construction; every replay reuses it instead of the Integer passed
     * to invoke.
     */
    public final int changed;

    public ParkingCardContentLambda(String str, String str2, Context context, ClipboardManager textClipboard, Modifier modifier, int i2) {
        this.label = str;
        this.value = str2;
        this.context = context;
        this.clipboard = textClipboard;
        this.modifier = modifier;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets bit 0 and keeps the stored bits. For example, a stored 6 becomes 7
        // before updateChangedFlags rewrites it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentScreensKt.DetailRow(this.label, this.value, this.context, this.clipboard, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
