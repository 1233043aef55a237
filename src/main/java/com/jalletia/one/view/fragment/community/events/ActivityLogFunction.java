/*
 * Returns a result chosen by kind on each call: kind 0 gives Kotlin's Unit.INSTANCE, and any other
 * kind gives a fixed onCreate text line.
 */
package com.jalletia.one.view.fragment.community.events;

import com.jalletia.one.viewxt.ActivityResultLauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLogFunction implements Function0 {
    public final int kind;

    public ActivityLogFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                int code = ActivityResultLauncherActivity.requestCode;
                // Kind 1 and kind 9 both reach this text.
                return "onCreate:";
        }
    }
}
