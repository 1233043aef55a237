/*
 * Handles a Bluetooth-enable result. It records the outcome on the activity's actionQueue2 debug
 * channel, then shows the bluetooth_is_not_enabled snackbar only when the result is false.
 */
package com.jalletia.one.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import resources.R;

public final class BooleanResultHandler implements Function1 {
    public final MainActivity activity;

    public BooleanResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity mainActivity = this.activity;
        // The argument must be a non-null Boolean; null would throw NullPointerException on
        // unboxing.
        Boolean bool = (Boolean) obj;
        mainActivity.actionQueue2.debug(new BluetoothEnableLog(bool.booleanValue()));
        if (!bool.booleanValue()) {
            // 94: bitmask of the arguments left at their defaults
            BaseActivity.showSnackbar(mainActivity, R.string.bluetooth_is_not_enabled, null, 0, 0, 0, true, null, 94);
        }
        return Unit.INSTANCE;
    }
}
