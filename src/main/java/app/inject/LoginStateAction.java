/*
 * Runs one of four actions by kind on a value whose type the kind fixes. Kinds 0 and 2 return log
 * strings built from a LoginType or AlertDialogShapes, kind 1 sets a MutableState to true, and any
 * other kind sends the ReloginFragment's activity to a new LoginFragment.
 */
package app.inject;

import com.jalletia.one.utils.LoginType;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.LoginActivity;

import app.login.LoginFragment;
import app.login.ReloginFragment;
import app.ui3.AlertDialogShapes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LoginStateAction implements Function0 {
    // Selects the branch run by invoke().
    public final int kind;
    public final Object value;

    public LoginStateAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Writing a Compose MutableState makes composables that read it recompose with the new
        // value.
        Object value = this.value;
        switch (this.kind) {
            case 0:
                return "setupState: loginType = " + ((LoginType) value);
            case 1:
                ((MutableState) value).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                return "JalletiaOneDefaultTheme: alertDialogShapes = " + ((AlertDialogShapes) value);
            default:
                LoginActivity activity = ((ReloginFragment) value).getMainActivity();
                // Navigation is skipped when the relogin fragment returns no activity.
                if (activity != null) {
                    BaseActivity.navigateTo(activity, new LoginFragment(), false, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
