/*
 * Receives a loaded poll list and stores it in listState. It keeps boolState true exactly while
 * that list is non-empty. When the list is empty, it decides whether MainActivity shows its first
 * dialog, using the polling config and the day of the last saved polling info. The date captured
 * at construction is the day compared against.
 */
package com.jalletia.one.view.activity;

import java.util.Date;
import java.util.List;

import androidx.compose.runtime.MutableState;
import app.util.DateUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PollsLoadHandler implements Function1 {
    public final MainActivity activity;
    public final Date date;
    public final MutableState listState;
    public final MutableState boolState;

    public PollsLoadHandler(MainActivity activity, Date date, MutableState listState, MutableState boolState) {
        this.activity = activity;
        this.date = date;
        this.listState = listState;
        this.boolState = boolState;
    }

    @Override
    public final Object invoke(Object value) {
        List polls = (List) value;
        int _requestCode = MainActivity.REQUEST_CODE_NONE;

        listState.setValue(polls);

        // Reads the list back through listState, so the flag always matches what was just stored.
        boolState.setValue(!((List) listState.getValue()).isEmpty());

        if (((List) listState.getValue()).isEmpty()) {
            MainActivity mainActivity = activity;
            // Only shown when polls trigger on app launch and no polling info was saved on this day.
            boolean cond = true;
            if (mainActivity.getConfigViewModel2().configRepository.getPollingConfig().hasTriggerPoint("ON_APP_LAUNCH")) {
                MainActivity.PollingInfo info = mainActivity.loadPollingInfo();
                // With no saved info, the day check is skipped and cond stays true, so the dialog
                // is shown.
                if (info != null && DateUtilsKt.isSameDay(new Date(info.timestamp), date)) {
                    cond = false;
                }
            } else {
                cond = false;
            }
            // Set only when the list is empty; a non-empty list leaves firstDialogVisible as it
            // was.
            mainActivity.firstDialogVisible.set(cond);
        }

        return Unit.INSTANCE;
    }
}
