/*
 * Function0 shared by several call sites. Kind decides how the value is cast and whether a log
 * message is built or a Boolean state is toggled. A value of the wrong type for its kind fails the
 * cast in that branch.
 */
package app.attendance.search;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.signup.SignupScreenKt;
import rx.EventChannel;

public final class MultiActionSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MultiActionSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 logs the fragment's toString.
                return "onCreate: this = " + ((EmergencyAttendanceFragment) this.value);
            case 1:
                MutableState state = (MutableState) this.value;
                EventChannel eventChannel = SignupScreenKt.validationErrors;
                // Flips the Boolean state, so false becomes true and true becomes false; a null
                // state value would throw when unboxed.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                Uri uri = (Uri) this.value;
                // A null Uri prints as "null" rather than throwing.
                return "update: uri = " + uri;
            // Any kind other than 0, 1 or 2 reads the value as a SecurityType.
            default:
                return "fingerprintEnrollmentLauncher: type = " + ((SecurityGuardManager.SecurityType) this.value);
        }
    }
}
