/*
 * No-op callback: kind 0 and any other kind both return Unit without touching any state, so it can
 * be passed wherever a Function0 is required but nothing should happen.
 */
package com.jalletia.one.view.fragment.community.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionHandler implements Function0 {
    public final int kind;

    public EmptyActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
