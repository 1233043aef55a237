/*
 * Builds a log message from one value typed by kind. It reports whether a Play services Task is
 * complete, whether an AddOnStates has events management, or the contents of an ArrayList of time
 * slots. Each branch formats with StringUtils.appendBool or ListLogFormatter.appendList.
 */
package com.jalletia.one.view.activity;

import com.google.android.gms.tasks.Task;
import com.jalletia.one.config.model.InitializationResponse;

import java.util.ArrayList;

import app.network3.ListLogFormatter;
import app.ble.ui.StringUtils;
import kotlin.jvm.functions.Function0;

public final class TaskTimeslotLog implements Function0 {
    public final int kind;
    public final Object value;

    public TaskTimeslotLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int _kind = kind;
        Object _value = value;
        // Kind 0 expects a Task and kind 1 AddOnStates; any other kind needs an ArrayList, else
        // the cast throws.
        switch (_kind) {
            case 0:
                Task _value1 = (Task) _value;
                int _requestCode = SplashActivity.REQUEST_CODE_NONE;
                // isComplete is true once the task has finished, whether it succeeded, failed or
                // was cancelled.
                return StringUtils.appendBool("checkPendingUpdate: task.isComplete = ", _value1.isComplete()) ;
            case 1:
                return StringUtils.appendBool("configureTabs: Events tab enabled? :", ((InitializationResponse.AddOnStates) _value).getHasEventsManagement());
        }
        return ListLogFormatter.appendList((ArrayList)_value, "returnTimeslots: timeslots = ");
    }
}
