/*
 * The stored object's type depends on the tag. It is an ArrayList of encrypted codes for tag 0, an
 * image URI for tag 1 and an AccountInfo for tag 2. For any other tag it is a Function0 that is
 * run, after which Unit is returned. The first three tags only return log text, and only the last
 * has a side effect.
 */
package app.veltemex;

import android.net.Uri;

import app.account.MiscUtilsKt;
import app.network3.ListLogFormatter;

import com.jalletia.one.profile.model.AccountInfo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VelteMexLogSupplier implements Function0 {
    public final Object $encryptedQrCodes;
    public final int $tag;

    public VelteMexLogSupplier(Object obj, int i) {
        this.$tag = i;
        this.$encryptedQrCodes = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                return ListLogFormatter.appendList((ArrayList) this.$encryptedQrCodes, "saveVelteMexData: encryptedQrCodes = ");
            case 1:
                return "registerImageChooser: imagePicker: uri = " + (Uri) this.$encryptedQrCodes;
            case 2:
                return MiscUtilsKt.concat("getSignUpTenantList: currentAccount = ", (AccountInfo) this.$encryptedQrCodes);
            default:
                {
                    ((Function0) this.$encryptedQrCodes).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
