/*
 * Binds a Uri to a one-argument callback so that it can be fired with no arguments. invoke passes
 * the captured Uri unchanged and returns Unit.
 */
package app.calnolor;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UriCallbackAction implements Function0 {

    public final Function1 callback;

    public final Uri uri;

    public UriCallbackAction(Function1 function1, Uri uri) {
        this.callback = function1;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.uri);
        return Unit.INSTANCE;
    }
}
