/*
 * Kotlin no-argument action that hides a Compose flag, increments a Compose counter and re-saves
 * the activity's polling info with the held date's time; the states come from the caller, which
 * sees the changes.
 */
package com.jalletia.one.view.activity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PollingDismissAction implements Function0<Object> {
    public final MainActivity activity;
    public final Date date;
    public final MutableState visible;
    public final MutableIntState counter;

    public PollingDismissAction(MainActivity mainActivity, Date date, MutableState visible, MutableIntState counter) {
        this.activity = mainActivity;
        this.date = date;
        this.visible = visible;
        this.counter = counter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int requestCode = MainActivity.REQUEST_CODE_NONE;
        this.visible.setValue(Boolean.FALSE);
        MutableIntState counter = this.counter;
        // Read-then-write increment, so a counter of 2 becomes 3.
        counter.setIntValue(counter.getIntValue() + 1);
        MainActivity mainActivity = this.activity;
        MainActivity.PollingInfo loadPollingInfo = mainActivity.loadPollingInfo();
        // With no saved info, null is saved; otherwise a copy keeping the response map but taking
        // the date's epoch milliseconds.
        MainActivity.savePollingInfo(mainActivity, loadPollingInfo != null ? loadPollingInfo.copy(this.date.getTime(), loadPollingInfo.getResponseMap()) : null);
        return Unit.INSTANCE;
    }
}
