package com.jalletia.one.view.activity;

import kotlin.jvm.functions.Function0;

/** The log text while the polls are fetched (ResourceStatusHandler3). */
public final class PollsMessageSupplier implements Function0 {
    public final int variant;

    public PollsMessageSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "fetchPolls: Fetching polls...";
    }
}
