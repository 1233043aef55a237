/*
 * Builds one of three log strings about the captured argument: an account appended by
 * appendAccountInfo, a flow's string form, or an end date formatted by concatDate.
 */
package app.ui;

import com.jalletia.one.profile.model.AccountInfo;

import java.util.Date;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import app.account.MiscUtilsKt;
import auth.coroutines.ToStringHelpers;

public final /* synthetic */ class SetupMessageSupplier implements Function0 {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int selector;

    public /* synthetic */ SetupMessageSupplier(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 expects an AccountInfo, 1 a Flow, and every other value a Date. A mismatched
        // arg throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MiscUtilsKt.appendAccountInfo("setupLocation: currentAccount = ", (AccountInfo) this.arg);
            case 1:
                return "getPagedElreRelStream: flow = " + ((Flow) this.arg);
            default:
                return ToStringHelpers.concatDate("setupDays: endDate = ", (Date) this.arg);
        }
    }
}
