package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** Log text of a boolean flag (BooleanInfoConsumer); kind 0 is the only kind its callers pass. */
public final class FlagLogMessage implements Function0 {
    public final boolean flag;
    public final int kind;

    public FlagLogMessage(boolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return "flag = " + this.flag;
    }
}
