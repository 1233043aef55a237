/*
 * Kind 0 returns Unit.INSTANCE, and any other kind returns the fixed message about HID keys being
 * in the SDK, so only non-zero kinds yield text.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerTags implements Function0 {
    public final int kind;

    public PickerTags(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int _requestCode = MainActivity.REQUEST_CODE_NONE;
                return Unit.INSTANCE;
            default:
                return ">>>>HID Keys are in SDK now";
        }
    }
}
