/*
 * Builds a message or runs an action, depending on caseId. Case 0 reports whether a chat user
 * token is present, and case 1 shows a keyguard prompt result. Any other id takes a
 * FeedbackFragment's MainActivity, calls matchesFragment(null) and returns Unit.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;
import app.settings.FeedbackFragment;

import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TokenLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public TokenLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String str = (String) this.value;
                int i = MainActivity.LOG_ID;
                // The token is a credential, so only whether it is present gets logged.
                return StringLogFormatter.format("getChatUserToken: userToken = ", str != null ? "<hidden>" : null);
            case 1:
                return "setupKeyguard: result = " + ((SecurityGuardManager.LoginPromptResult) this.value);
            default:
                // If getMainActivity returns null, nothing is called and Unit is still returned.
                MainActivity mainActivity = ((FeedbackFragment) this.value).getMainActivity();
                if (mainActivity != null) {
                    int i2 = BaseActivity.actionBarHeight;
                    mainActivity.matchesFragment(null);
                }
                return Unit.INSTANCE;
        }
    }
}
