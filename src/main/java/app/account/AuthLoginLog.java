package app.account;

import com.jalletia.one.view.activity.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import auth.coroutines.ResponseStringHelpers;

/**
 * Supplies the tenant verification log message (kind 0), or for any other kind calls
 * {@link LoginActivity#navigate} with {@code null} on the captured activity.
 */
public final class AuthLoginLog implements Function0 {

    public final Object target;
    public final int kind;

    public AuthLoginLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // This is not purely a message source: any kind other than 0 navigates the activity as a
        // side effect of invoking.
        if (this.kind == 0) {
            return ResponseStringHelpers.concatResponse("verifyTenant: auth = ", (Response) target);
        }

        LoginActivity activity = (LoginActivity) target;
        // The static value is read but not used.
        int requestCode = LoginActivity.DEFAULT_FLAG;
        activity.navigate(null);
        // Callers get Unit here, not a String, so the result type depends on kind.
        return Unit.INSTANCE;

    }
}
