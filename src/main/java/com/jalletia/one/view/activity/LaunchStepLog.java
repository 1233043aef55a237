/*
 * Builds one of two messages from the stored value. Variant 0 treats it as a launch-step string
 * and formats it with StringLogFormatter; any other number treats it as car park info and
 * concatenates it.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import com.jalletia.one.obtavo.model.SpCarParkInfo;

import kotlin.jvm.functions.Function0;

public final class LaunchStepLog implements Function0 {
    public final int variant;
    public final Object value;

    public LaunchStepLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                String str = (String) obj;
                int i = SplashActivity.REQUEST_CODE_NONE;
                return StringLogFormatter.format("launchMainActivity: step = ", str);
            default:
                // String concatenation turns a null car park into the text null instead of
                // throwing.
                return "NewCalnoLorScreen: selected carPark = " + ((SpCarParkInfo) obj);
        }
    }
}
