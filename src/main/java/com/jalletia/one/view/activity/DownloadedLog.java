/*
 * Kind 0 returns the checkPendingUpdate DOWNLOADED message, and any other kind returns
 * Unit.INSTANCE, so callers get a String only for kind 0.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadedLog implements Function0 {

    public final int kind;

    public DownloadedLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "checkPendingUpdate: DOWNLOADED";
        }
        return Unit.INSTANCE;
    }
}
