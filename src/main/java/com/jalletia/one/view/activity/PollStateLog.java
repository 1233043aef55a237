/*
 * Builds one of three messages by variant from the stored value: a Boolean poll flag read from a
 * Compose State, a description string read from a MutableState, or a minute-interval setting.
 */
package com.jalletia.one.view.activity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import strings.StringLogFormatter;

import com.jalletia.one.viewxt.TimePicker;


import kotlin.jvm.functions.Function0;

public final class PollStateLog implements Function0 {
    public final int variant;
    public final Object value;

    public PollStateLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                // The state is read when invoke runs, so the message shows its current value, not
                // the value it held when this object was made.
                State state = (State) obj;
                int i = MainActivity.stable;
                return "SetComposeContent: showPoll = " + ((Boolean) state.getValue());
            case 1:
                State descriptionState = (MutableState) obj;
                return StringLogFormatter.format("PostEditorScreen: LaunchedEffect: description = ", (String) descriptionState.getValue());
            default:
                return "onCreate: minuteView = " + ((TimePicker.MinuteIntervals) obj);
        }
    }
}
