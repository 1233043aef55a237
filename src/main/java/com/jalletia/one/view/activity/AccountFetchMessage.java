/*
 * Returns a value chosen by caseId: case 0 gives a fixed text about fetching accounts, and any
 * other id gives Unit, so only id 0 produces a String.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.JalletiaApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountFetchMessage implements Function0 {
    public final int caseId;

    public AccountFetchMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int i;
        switch (this.caseId) {
            case 0:
                i = BaseActivity.actionBarHeight;
                return "fetchAccountList: Fetching accounts...";
            default:
                i = JalletiaApp.DEFAULT_FLAG;
                return Unit.INSTANCE;
        }
    }
}
