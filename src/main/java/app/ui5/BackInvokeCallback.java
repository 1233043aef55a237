/*
 * Adapts a Kotlin no-argument function to the platform back callback, invoking it on each back
 * event and doing nothing when it is null.
 */
package app.ui5;

import android.window.OnBackInvokedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final Function0<Unit> action;

    public BackInvokeCallback(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onBackInvoked() {
        if (action != null) {
            action.invoke();
        }
    }
}
