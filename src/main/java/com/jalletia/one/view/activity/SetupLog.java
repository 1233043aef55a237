/*
 * Kind 0 returns the setAccount fetching message, kind 1 returns Unit.INSTANCE, and any other kind
 * returns the SearchDialogContent trailing icon click message.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupLog implements Function0 {

    public final int kind;

    public SetupLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        switch (_kind) {
            case 0:
                int _actionBarHeight = BaseActivity.actionBarHeight;
                return "setAccount: Fetching initialization data...";
            case 1:
                return Unit.INSTANCE;
        }
        return "SearchDialogContent: trailingIcon.onClick";
    }
}
