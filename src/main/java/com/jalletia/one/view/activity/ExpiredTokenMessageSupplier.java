/*
 * Returns the expired-token message for kind 0 and Unit for every other kind.
 */
package com.jalletia.one.view.activity;

import activities.ActivitiesFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpiredTokenMessageSupplier implements Function0 {
    public final int kind;

    public ExpiredTokenMessageSupplier(int kind) {
    	this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The text names two conditions, an expired refresh token or an office centre id
                // of -1; this class checks neither.
                return "Refresh token has expired or office centre ID is -1.";
            case 1:
                List<Integer> list = ActivitiesFragment.TAB_POSITIONS;
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
