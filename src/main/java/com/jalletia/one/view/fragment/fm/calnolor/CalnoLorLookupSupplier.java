/*
 * Produces one of four log-message strings lazily in a single Function0 class. The stored index
 * picks the branch, and the captured object is cast to the URI, id, list or account type that
 * branch expects. Each branch builds its message from a fixed label plus that value, either by
 * concatenation or through a helper.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import android.net.Uri;

import com.jalletia.one.profile.model.AccountInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Several lambdas share this class; index selects which body runs.
public final class CalnoLorLookupSupplier implements Function0 {
    public final int index;
    public final Object captured1;

    public CalnoLorLookupSupplier(Object captured1, int index) {
        this.index = index;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.captured1;
        switch (i) {
            case 0:
                return "imageCropper: uri = " + (Uri) obj;
            case 1:
                return strings.AccountLogFormatter.concat("getQuestionnaire: landlordId = ", (Long) obj);
            case 2:
                return app.cache.disk.ListConcat.concatWithList("load: dataList = ", (List) obj);
            default:
                // Any index above 2 is treated as an account and handed to the account-info
                // formatter.
                return app.account.MiscUtilsKt.appendAccountInfo("currentAccount: value = ", (AccountInfo) obj);
        }
    }
}
