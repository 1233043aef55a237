/*
 * Produces a profile-related log message lazily. The stored kind chooses how the captured target
 * is cast and formatted.
 */
package app.account;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

import auth.coroutines.ResponseStringHelpers;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class ProfileLogSupplier implements Function0 {

    public final int kind;
    public final Object target;

    public ProfileLogSupplier(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a retrofit Response, kind 1 accepts any object, and other kinds need an
        // AccountInfo.
        switch (kind) {
            case 0:
                return ResponseStringHelpers.concatResponse("getUserProfile: finalResponse = ", (Response) target);
            case 1:
                // There is no cast here, so any target works, and null renders as "null".
                return "processEndPoint: result: " + target;
            default:
                return MiscUtilsKt.appendAccountInfo("getSignUpTenantList: currentAccount = ", (AccountInfo) target);
        }
    }
}
