/*
 * Builds a message for each caseId. Case 0 names the tab fragment that matches the MainActivity's
 * selected bottom-navigation item. Case 1 describes a retrofit Response through
 * ResponseStringHelpers. Any other id formats a String office centre code.
 */
package com.jalletia.one.view.activity;

import auth.coroutines.ResponseStringHelpers;
import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

import retrofit2.Response;

public final class ResponseLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ResponseLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                BaseActivity mainActivity = (MainActivity) this.value;
                int i = MainActivity.LOG_ID;
                TabFragment.Companion companion = TabFragment.Companion;
                // The selected menu item ID is read from the activity's binding during invoke and
                // mapped back to a tab by TabFragment.Companion.fromMenuId.
                int itemId = mainActivity.getBinding().bottomNavigation.getSelectedItemId();
                companion.getClass();
                return "goBack: selectedTabFragment = " + TabFragment.Companion.fromMenuId(itemId);
            case 1:
                return ResponseStringHelpers.concatResponse("validateRetailStoreForPromo: response = ", (Response) this.value);
            default:
                return StringLogFormatter.format("openRtdb: officeCentreCode = ", (String) this.value);
        }
    }
}
