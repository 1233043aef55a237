/*
 * Turns one value into a log message, with the value's type set by kind, or for kind 2 into a
 * state change. Kind 0 logs the saved polling info of a MainActivity, 1 logs the roles of a VCard,
 * 3 logs a login data string and 4 logs a Gson JsonObject. Any other kind logs the time slots of a
 * NewRecurringExtensionFragment. Kind 2 sets a boolean state to true and returns Unit.
 */
package com.jalletia.one.view.activity;

import com.google.gson.JsonObject;

import ezvcard.VCard;

import androidx.compose.runtime.MutableState;
import app.cyneza.ui.CyneZaScreenKt;
import app.network3.ListLogFormatter;
import elrerel.NewRecurringExtensionFragment;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollProfileLog implements Function0 {
    public final int kind;
    public final Object value;

    public PollProfileLog(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object _value = value;
        int _kind = kind;
        switch (_kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) _value;
                int _requestCode = MainActivity.REQUEST_CODE_NONE;
                // loadPollingInfo runs on each invoke, so the log shows the currently saved poll,
                // which can be null, as PollsLoadHandler's null check shows.
                return "Polls: savedPoll = " + mainActivity.loadPollingInfo();

            case 1:
                return "buildLocalUserProfileVCardData: roles = " + ((VCard) _value).getRoles();

            case 2:
                MutableState<Boolean> mutableState2 = (MutableState<Boolean>) _value;
                TextStyle textStyle = CyneZaScreenKt.getHeaderStyle();
                mutableState2.setValue(true);
                return Unit.INSTANCE;

            case 3:
                return "handleLoginSuccess: loginData = " + (String) _value;

            case 4:
                return "mev:     djo => " + (JsonObject) _value;

        }
        NewRecurringExtensionFragment newRecurringExtensionFragment = (NewRecurringExtensionFragment) _value;

        return ListLogFormatter.appendList(newRecurringExtensionFragment.getTimeSlots(), "setupUi: timeslots = ");
    }
}
