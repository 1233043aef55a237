/*
 * Builds a log line on demand by appending the stored value to a prefix chosen by kind; kind 0
 * expects a File, kind 1 a LocalUserProfile, any other kind a TelephonyManager.
 */
package app.inject;

import android.telephony.TelephonyManager;

import com.jalletia.one.profile.model.LocalUserProfile;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class TypedLogSupplier implements Function0 {
    // Selects the message returned by invoke().
    public final int kind;
    public final Object value;

    public TypedLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // A value of the wrong type throws ClassCastException only when invoke() runs; a null
            // passes the cast and prints as null.
            case 0:
                return "saveChanges: temp avatar copied to " + ((File) this.value);
            case 1:
                return "getLocalUserProfile: value = " + ((LocalUserProfile) this.value);
            default:
                return "getLocationCountryIso: telephonyManager = " + ((TelephonyManager) this.value);
        }
    }
}
