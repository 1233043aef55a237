/*
 * Lazy log-message supplier that casts arg according to kind. Kind 0 appends an AccountInfo
 * through MiscUtilsKt, kind 1 prints a Feedback.Handyman, kind 2 concatenates a Resource through
 * ToStringHelpers, and any other kind formats an ArrayList's size between a prefix and a suffix.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.feedback.model.Feedback;
import com.jalletia.one.profile.model.AccountInfo;

import app.account.MiscUtilsKt;
import strings.CountMessageFormatter;
import auth.coroutines.ToStringHelpers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class PayloadLogLambda implements Function0 {
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AccountInfo info = (AccountInfo) this.arg;
                return MiscUtilsKt.appendAccountInfo("getSignUpTenantList: currentAccount = ", info);
            }
            case 1:
                return "postFeedback: feedback = " + ((Feedback.Handyman) this.arg);
            case 2:
                return ToStringHelpers.concat("FetchPostDetailsListener: resource = ", (Resource) this.arg);
            default:
                // Only the list's size is read, never its elements, so a list of 4 items
                // contributes just the count 4.
                return CountMessageFormatter.format(((ArrayList) this.arg).size(), "load: Inserting ", " items...");
        }
    }

    public PayloadLogLambda(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
