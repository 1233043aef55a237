/*
 * Kind 0 returns the failed update check message. Every other kind returns Unit.INSTANCE,
 * including the kind 1 set by the InvalidationTracker constructor.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.room.InvalidationTracker;

public final class UpdateCheckLog implements Function0 {

    public final int kind;

    public UpdateCheckLog(int kind) {
        this.kind = kind;
    }

    /**
     * The tracker argument is not stored; this constructor only fixes kind to 1, so invoke returns
     * Unit.
     */
    public UpdateCheckLog(InvalidationTracker i) {
        kind = 1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = SplashActivity.REQUEST_CODE_NONE;
                return "checkPendingUpdate: Failed to check for updates.";
            case 1:
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

}
