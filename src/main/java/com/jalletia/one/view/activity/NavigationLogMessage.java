/*
 * Returns a message or runs an action, depending on caseId. Case 0 formats a back-stack name, case
 * 1 appends the value to "items = ", and case 2 shows a result Bundle. Any other id treats the
 * value as a MainActivity, calls matchesFragment(null) and returns Unit.
 */
package com.jalletia.one.view.activity;

import android.os.Bundle;

import strings.StringLogFormatter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationLogMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public NavigationLogMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                String name = (String) this.value;
                int i = LoginActivity.DEFAULT_FLAG;
                return StringLogFormatter.format("goBack: name = ", name);
            case 1:
                // No cast is made here, so a value of any type works, and a null value gives
                // "items = null".
                return "items = " + this.value;
            case 2:
                return "onResumeFromPoppedFragment: result = " + ((Bundle) this.value);
            default:
                MainActivity mainActivity = (MainActivity) this.value;
                int i2 = BaseActivity.actionBarHeight;
                mainActivity.matchesFragment(null);
                return Unit.INSTANCE;
        }
    }
}
