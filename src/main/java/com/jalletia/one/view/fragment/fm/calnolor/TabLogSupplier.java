package com.jalletia.one.view.fragment.fm.calnolor;

import kotlin.jvm.functions.Function0;

/**
 * Holds only the tab index, and the message is built on each invoke.
 */
public final class TabLogSupplier implements Function0<Object> {
    public final int tab;

    public TabLogSupplier(int tab) {
        this.tab = tab;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "fetchList: tab = " + this.tab;
    }
}
