/*
 * Kind 0 returns the onResumeFragments marker, kind 1 returns Unit, and kind 2 returns the dialog
 * dismissal failure text. Any other kind returns the fixed getInstallationId old-key message.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResumeLog implements Function0 {

    public final int kind;

    public ResumeLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = MainActivity.REQUEST_CODE_NONE;
                return "onResumeFragments:";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "Failed to dismiss the dialog";
        }
        return "getInstallationId: oldKey = ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU5TVEFMTEFUSU9OX0lE_";
    }
}
