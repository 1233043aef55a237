/*
 * Stores parking info, a QR Uri, five callbacks, a nested Function2, a modifier and a flag word.
 * On every invoke it forwards them in that order, with the Composer, to
 * TopUpScreensKt.ReceiptUploadScreen. The flag word gets bit 0 before conversion, and a constant 0
 * follows it.
 */
package app.calnolor;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.jalletia.one.obtavo.model.CalnoLorInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalnoLorQrContent implements Function2 {
    public final CalnoLorInfo2 parkingInfo;
    /**
     * No null check is made before this is forwarded.
     */
    public final Uri qrUri;
    /**
     * onClose, onCopy, onRetry and onBack are all Function0, so any two can be swapped without a
     * compile error. Only onShare, a Function1, is type-checked against its position.
     */
    public final Function0 onClose;
    public final Function1 onShare;
    public final Function0 onCopy;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function2 content;
    public final Modifier modifier;
    public final int flags;

    public CalnoLorQrContent(CalnoLorInfo2 parkingInfo, Uri qrUri, Function0 onClose, Function1 onShare, Function0 onCopy, Function0 onRetry, Function0 onBack, Function2 content, Modifier modifier, int flags) {
        this.parkingInfo = parkingInfo;
        this.qrUri = qrUri;
        this.onClose = onClose;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A stored 6 becomes 7 before conversion.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TopUpScreensKt.ReceiptUploadScreen(this.parkingInfo, this.qrUri, this.onClose, this.onShare, this.onCopy, this.onRetry, this.onBack, this.content, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
