/*
 * Holds one untyped value and an index. invoke casts the value by index to a CipherTextWrapper, a
 * LoginType or a Date and puts it into a fixed log line.
 */
package app.inject;

import app.security.crypto.CipherTextWrapper;

import auth.coroutines.ToStringHelpers;

import com.jalletia.one.utils.LoginType;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public final class KeyguardLogSupplier implements Function0 {
    public final int switching_field;
    public final Object value;

    public KeyguardLogSupplier(Object value, int switching_field) {
        this.switching_field = switching_field;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        // Indices 0 and 1 concatenate directly, so a null value prints as null. Any other index,
        // negatives included, takes the Date path through ToStringHelpers.concatDate. A value of
        // the wrong type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                CipherTextWrapper cipherTextWrapper = (CipherTextWrapper) value;
                return "setupKeyguard: cipherTextWrapper = " + cipherTextWrapper;
            case 1:
                LoginType loginType = (LoginType) value;
                return "checkAppLock: loginType = " + loginType;
            default:
                Date date = (Date) value;
                return ToStringHelpers.concatDate("validateInputs: endTime = ", date);
        }
    }
}
