/*
 * Returns one of three fixed results chosen by kind: kind 0 the back-press text, kind 1 Kotlin's
 * Unit.INSTANCE, and every other kind, such as 2 or -1, the link-tenant text.
 */
package com.jalletia.one.view.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MessageFunction implements Function0 {
    public final int kind;

    public MessageFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "handleOnBackPressed: Webpage is refreshing/loading. Ignoring BACK...";
            case 1:
                return Unit.INSTANCE;
            default:
                return "linkTenant: Processing...";
        }
    }
}
