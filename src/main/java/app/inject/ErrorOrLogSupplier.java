/*
 * Runs one of two unrelated actions by kind. Kind 0 treats first as a ChangePasswordFragment and
 * second as a Resource: it clears the saved login type and data, hides loading and shows the
 * resource's message in a snackbar. Any other kind treats both fields as Strings and returns a
 * cached-value log line joining them.
 */
package app.inject;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import strings.MessageFormatter;

import res.StringResIds;
import app.session.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorOrLogSupplier implements Function0 {
    // Selects the branch run by invoke().
    public final int kind;
    public final Object first;
    public final Object second;

    public ErrorOrLogSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The casts are checked only here, so a kind 0 object built with other types
                // throws ClassCastException when invoked, not when constructed.
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.first;
                Resource resource = (Resource) this.second;
                // The preferences are cleared before the UI steps, so they are reset even when no
                // main activity is found.
                UserPrefs.setLoginType(changePasswordFragment.getSharedPreferences(), null);
                UserPrefs.setLoginData(changePasswordFragment.getSharedPreferences(), null);
                MainActivity activity = changePasswordFragment.getMainActivity();
                if (activity != null) {
                    BaseActivity.hideLoading(activity, 3);
                }
                MainActivity activity2 = changePasswordFragment.getMainActivity();
                if (activity2 != null) {
                    BaseActivity.showSnackbar(activity2, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
                }
                return Unit.INSTANCE;
            default:
                return MessageFormatter.format("ds: cached ", (String) this.first, " => ", (String) this.second);
        }
    }
}
