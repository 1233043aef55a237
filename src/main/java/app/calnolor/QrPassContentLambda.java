/*
 * Calls PhotoSelectorKt.PhotoSelectorContent again when invoked with a Composer. It passes a
 * captured Uri, a one-argument callback, three actions and a modifier.
 */
package app.calnolor;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class QrPassContentLambda implements Function2 {

    public final Uri uri;

    public final Function1 callback;

    /**
     * The three actions share a type, so only their position keeps them in line with
     * PhotoSelectorContent's parameters.
     */
    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Modifier modifier;

    public QrPassContentLambda(Uri uri, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Modifier modifier, int i2) {
        this.uri = uri;
        this.callback = function1;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 196609 is 0x30001, which is bit 0 plus bits 16 and 17, passed through
        // updateChangedFlags. The changed Integer given to invoke is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(196609);
        PhotoSelectorKt.PhotoSelectorContent(this.uri, this.callback, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
