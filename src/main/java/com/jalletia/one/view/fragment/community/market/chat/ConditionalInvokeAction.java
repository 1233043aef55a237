/*
 * Wraps an action so that invoking it runs the action only when enabled was true at construction;
 * either way it returns Unit and drops the action's result.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvokeAction(boolean enabled, Function0 function0) {
        this.enabled = enabled;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
