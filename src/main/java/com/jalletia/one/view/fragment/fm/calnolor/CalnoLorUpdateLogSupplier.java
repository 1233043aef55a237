/*
 * Builds one of three log-message strings lazily in a Function0 class keyed by the stored index.
 * The captured object is cast per branch to a fragment, a flow or an account before it is
 * formatted with a fixed label.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.profile.model.AccountInfo;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

// Several lambdas share this class; index selects which body runs.
public final class CalnoLorUpdateLogSupplier implements Function0 {
    public final int index;
    public final Object captured1;

    public CalnoLorUpdateLogSupplier(Object captured1, int index) {
        this.index = index;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object obj = this.captured1;
        switch (i) {
            case 0:
                // Calls getCurrentInfo only when invoke runs, so the message shows the fragment's
                // state at logging time.
                return "RenewApplicationScreen: onUpdate = " + ((CalnoLorFragment) obj).getCurrentInfo();
            case 1:
                return "fetchUserMarketplacePosts: flow = " + (Flow) obj;
            default:
                return app.account.MiscUtilsKt.appendAccountInfo("setCurrentAccount: account = ", (AccountInfo) obj);
        }
    }
}
