/*
 * Case 0 ends the app by killing its own process and then calling System.exit(2). Any other caseId
 * just returns the fixed switch-UI text.
 */
package com.jalletia.one.view.activity;

import android.os.Process;

import kotlin.jvm.functions.Function0;

public final class SwitchUiExitMessage implements Function0 {
    public final int caseId;

    public SwitchUiExitMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        String str;
        int i;
        switch (this.caseId) {
            case 0:
                i = BaseActivity.actionBarHeight;
                Process.killProcess(Process.myPid());
                System.exit(2);
                // Ends case 0 for the compiler, so str needs no value on this path. It runs only
                // if both the kill and the exit calls return.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            default:
                str = "switchUi:";
                break;
        }
        return str;
    }
}
