package app.inject;

import app.security.crypto.CipherTextWrapper;

import auth.coroutines.ToStringHelpers;

import com.jalletia.one.utils.LoginType;

import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * value must fit the index: CipherTextWrapper for 0, LoginType for 1, and Date for anything else.
 * A wrong type throws ClassCastException.
 */
public final class KeyguardLogSupplier implements Function0 {
    public final int switching_field;
    public final Object value;

    public KeyguardLogSupplier(Object value, int switching_field) {
        this.switching_field = switching_field;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Object obj = this.value;
        switch (i) {
            case 0:
                CipherTextWrapper cipherTextWrapper = (CipherTextWrapper) obj;
                // Cases 0 and 1 concatenate directly, so a null value prints as "null".
                return "setupKeyguard: cipherTextWrapper = " + cipherTextWrapper;
            case 1:
                LoginType loginType = (LoginType) obj;
                return "checkAppLock: loginType = " + loginType;
            default:
                Date date = (Date) obj;
                return ToStringHelpers.concatDate("validateInputs: endTime = ", date);
        }
    }
}
