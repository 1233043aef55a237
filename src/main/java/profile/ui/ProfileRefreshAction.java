/*
 * Validates the profile held in one state and forwards it only if it passes. Invoke reads the
 * profile and the ErrorStates kept in permissionState, writes the result of validateProfile back
 * into that state, then checks five error flags. onUpdated gets the profile only when all five are
 * false; otherwise only the error state changes.
 */
package profile.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.jalletia.one.profile.model.LocalUserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileRefreshAction implements Function0 {
    public final Context context;
    /**
     * Despite its name this state holds ErrorStates, which invoke both reads and overwrites.
     */
    public final MutableState permissionState;
    public final MutableState profileState;
    public final Function1 onUpdated;

    public ProfileRefreshAction(Context context, Function1 onUpdated, MutableState profileState, MutableState permissionState) {
        this.context = context;
        this.onUpdated = onUpdated;
        this.profileState = profileState;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        State state = this.profileState;
        LocalUserProfile value = (LocalUserProfile) state.getValue();
        MutableState mutableState = this.permissionState;
        ErrorStates errorStates = (ErrorStates) mutableState.getValue();
        // Starts true and is cleared only when all five error checks come back false.
        boolean hasError = true;
        // The new errors replace the old ones before the check, so readers of the state see them
        // even when onUpdated is skipped.
        mutableState.setValue(ProfileFormScreenKt.validateProfile(this.context, value, errorStates, true, true, true, true, true));
        ErrorStates value2 = (ErrorStates) mutableState.getValue();
        // Any single true flag keeps hasError true: if only the work email error is set, onUpdated
        // is not called.
        if (!value2.getFullNameError() && !value2.getWorkEmailError() && !value2.getContactNumberError() && !value2.getCompanyNameError() && !value2.getAddressError()) {
            hasError = false;
        }
        if (!hasError) {
            // The profile is read from state again here rather than reusing value.
            LocalUserProfile localUserProfile = (LocalUserProfile) state.getValue();
            this.onUpdated.invoke(localUserProfile);
        }
        return Unit.INSTANCE;
    }
}
