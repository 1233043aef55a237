/*
 * Kind 0 returns the startUpdate accepted message, kind 1 returns Unit.INSTANCE, and any other
 * kind returns the message that VelteMex code replenishing is already running.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateAcceptedLog implements Function0 {

    public final int kind;

    public UpdateAcceptedLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "startUpdate: update accepted";
            case 1:
                return Unit.INSTANCE;
        }
        return "replenishVelteMexCodes: Already replenishing...";
    }
}
