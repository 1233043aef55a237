/*
 * Callback that takes a selected account name and asks the LoginFragment's AuthViewModel to revoke
 * that account's token, passing a fixed package-style string along with it.
 */
package app.login;

import com.jalletia.one.auth.viewmodel.AuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountSelectedHandler implements Function1<Object, Unit> {
    public final LoginFragment fragment;

    public AccountSelectedHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object o) {
        // The argument is cast without a check, so a non-String throws ClassCastException; a null
        // skips the revoke and Unit is still returned.
        String username = (String) o;
        if (username != null) {
            LoginFragment fragment = this.fragment;
            AuthViewModel model = fragment.getAuthViewModel();
            // Only checks that the config is set.
            fragment.getBuildConfigWrapper().getClass();
            model.revokeToken(username, "com.jalletia.one.splabrador");
        }
        return Unit.INSTANCE;
    }
}
