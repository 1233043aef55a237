/*
 * Runs one of four actions picked by kind against a stored value: three build log texts from a
 * String, an AccountInfo or a Status, while kind 2 acts on a PostDetailFragment and returns
 * Kotlin's Unit.INSTANCE. Kinds other than 0, 1 and 2 fall to the Status text.
 */
package com.jalletia.one.view.fragment;

import app.account.MiscUtilsKt;
import strings.KeyBuilder;
import app.community.ui2.PostDetailFragment;

import com.jalletia.common.model.Status;
import com.jalletia.one.profile.model.AccountInfo;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatusLogFunction implements Function0 {
    public final int kind;
    public final Object value;

    public StatusLogFunction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyBuilder.build("setAnalyticsScreenName: logEvent.param(screen_name, ", (String) this.value, ")");
            case 1:
                AccountInfo selectedAccount = (AccountInfo) this.value;
                return MiscUtilsKt.appendAccountInfo("getSignUpTenantList: selectedAccount = ", selectedAccount);
            case 2:
                // Tells the listing whether to reload, marks the community UI state as needing a
                // refresh, then pops the screen when getMainActivity returns an activity.
                PostDetailFragment fragment = (PostDetailFragment) this.value;
                fragment.refreshParent();
                fragment.getUiStateViewModel().setNeedsRefresh(true);
                MainActivity mainActivity = fragment.getMainActivity();
                // With no activity the parent refresh and the refresh flag still happen; only the
                // pop is skipped.
                if (mainActivity != null) {
                    int i = BaseActivity.actionBarHeight;
                    mainActivity.popFragment(null);
                }
                return Unit.INSTANCE;
            default:
                // A null Status passes the cast, and concatenation then writes the text null.
                return "getUpdatedUserProfileAndAccountList: getUserProfile -> " + ((Status) this.value);
        }
    }
}
