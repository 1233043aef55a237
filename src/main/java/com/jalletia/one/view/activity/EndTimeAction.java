/*
 * Performs one of five actions by kind on the stored value. Kinds 0, 2, 3 and the default format
 * diagnostic text. Kind 1 calls matchesFragment(null) on a MainActivity and returns Unit.
 */
package com.jalletia.one.view.activity;

import com.jalletia.one.view.utils.SecurityGuardManager;

import java.util.List;

import strings.AccountLogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.cache.disk.ListConcat;
import strings.StringLogFormatter;

public final class EndTimeAction implements Function0 {
    public final int kind;
    public final Object value;

    public EndTimeAction(Object value, int kind) {
    	this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.value;
        // Each kind expects a specific value type: Long, MainActivity, LoginPromptResult, String,
        // then List. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                Long l = (Long) obj;
                int i2 = MainActivity.DEFAULT_STATE;
                return AccountLogFormatter.format("fetchQuestionnaire: landlordId = ", l);
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int i3 = BaseActivity.actionBarHeight;
                mainActivity.matchesFragment(null);
                return Unit.INSTANCE;
            case 2:
                return "showAppLockPrompt: result = " + ((SecurityGuardManager.LoginPromptResult) obj);
            case 3:
                return StringLogFormatter.format("setSelection: end = ", (String) obj);
            default:
                // Kind 4 and any unmatched kind join the mobile key list to the label, so the
                // value must be a List.
                return ListConcat.concatWithList("checkPendingActivation: mobile keys = ", (List) obj);
        }
    }
}
