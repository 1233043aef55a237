/*
 * A no-argument action with three behaviours picked by kind. Kind 0 hands a PopupInfo to a
 * Function1 receiver. Kind 1 returns log text for a TokenRefreshInterceptor error. Any other kind
 * uses a NewAdHocExtensionFragment's MainActivity to hide loading and show a snackbar with the
 * Resource's message.
 */
package app.popup.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.popup.model.PopupInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import elrerel.NewAdHocExtensionFragment;

import res.StringResIds;
import app.network3.TokenRefreshInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared action whose behaviour is chosen by kind.
public final class PopupErrorAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public PopupErrorAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Receiver and argument must match the chosen kind, or the casts throw ClassCastException.
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.receiver;
                callback.invoke((PopupInfo) this.argument);
                return Unit.INSTANCE;
            }
            case 1: {
                TokenRefreshInterceptor interceptor = (TokenRefreshInterceptor) this.receiver;
                String error = (String) this.argument;
                // Built with plain string concatenation. For example, name A and error x give
                // "buildErrorResponse: [A] x  Returning new response...", with two spaces before
                // Returning.
                return "buildErrorResponse: [" + interceptor.getName() + "] " + error + "  Returning new response...";
            }
            default: {
                NewAdHocExtensionFragment fragment = (NewAdHocExtensionFragment) this.receiver;
                Resource resource = (Resource) this.argument;
                // getMainActivity is read and null-checked separately for each step, so a fragment
                // with no activity skips the step without throwing.
                MainActivity mainActivity = fragment.getMainActivity();
                if (mainActivity != null) {
                    BaseActivity.hideLoading$default(mainActivity, 3);
                }
                MainActivity snackbarActivity = fragment.getMainActivity();
                if (snackbarActivity != null) {
                    int messageRes = StringResIds.error_unknown;
                    String message = resource.getMessage();
                    // Passes the error_unknown string resource together with the resource's own
                    // message.
                    BaseActivity.showSnackbar$default(snackbarActivity, messageRes, message, 0, 0, 0, true, null, 92);
                }
                // Returns Unit whether or not an activity was found.
                return Unit.INSTANCE;
            }
        }
    }
}
