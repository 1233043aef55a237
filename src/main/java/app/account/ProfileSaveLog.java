package app.account;

import androidx.lifecycle.MutableLiveData;

import com.jalletia.one.auth.model.DeviceInfo;

import kotlin.jvm.functions.Function0;

import app.session.DeleteResult;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class ProfileSaveLog implements Function0 {

    public final int kind;
    public final Object target;

    public ProfileSaveLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a ProfileRepository, 1 a DeleteResult, 2 a DeviceInfo and others an MutableLiveData;
        // a wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                // Reads the cached profile when invoked, not when this supplier is created.
                return "saveUserProfile: cachedUserProfile = " + ((profile.repository.ProfileRepository) target).getCachedUserProfile();
            case 1:
                return "clearAppData:   exception = " + ((DeleteResult) target).getException();
            case 2:
                return "device info: " + (DeviceInfo) target;
            default:
                return "processEndPointCatchingExceptions: value = " + ((MutableLiveData) target).getValue();
        }
    }
}
