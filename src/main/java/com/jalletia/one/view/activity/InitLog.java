/*
 * Kind 0 returns the fetchUserProfile message and kind 2 returns the onActivityResumed separator
 * line. Kind 1 and every other kind return Unit.INSTANCE, so the result is a String only for kinds
 * 0 and 2.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitLog implements Function0 { // initializeAccountData:fetchUserProfile: Fetching user profile info...

    public final int kind;

    public InitLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = BaseActivity.actionBarHeight;
                return "initializeAccountData:fetchUserProfile: Fetching user profile info...";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return "onActivityResumed: -----------------------------------------------";
        }
        return Unit.INSTANCE;
    }

}
