package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** Log text of an emergency-broadcast update with its value (IntInfoLogAction). */
public final class EbUpdateLog implements Function0 {
    public final int value;

    public EbUpdateLog(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return "ebUpdate: value = " + this.value;
    }
}
