/*
 * Picks a fixed result by caseId: 0 gives the developer-triggered update notice, 1 gives Unit, 2
 * gives the access-manager configuration text, and 3 gives the load error text. Any other id falls
 * back to the busy text held in str.
 */
package com.jalletia.one.view.activity;

import rx.EventChannel;
import app.shared.SharedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateStatusMessage implements Function0 {
    public final int caseId;

    public UpdateStatusMessage(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int i;
        String str = "getAcronymBadge: onBusy...";
        switch (this.caseId) {
            case 0:
                i = SplashActivity.REQUEST_CODE_NONE;
                return "checkPendingUpdate: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS";
            case 1:
                return Unit.INSTANCE;
            case 2:
                EventChannel eventChannel = SharedHolder.sharedInstance;
                return "configuring MobileAccessManager...";
            case 3:
                return "load: ERROR!";
            default:
                return str;
        }
    }
}
