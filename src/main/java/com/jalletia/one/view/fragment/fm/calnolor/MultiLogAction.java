/*
 * Either pops the back stack for kind 0 or returns a log string describing a ConciergeInfo, a
 * List, or, for every other kind, a Date. The value must match the cast for its kind, or invoke
 * throws ClassCastException.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.ConciergeInfo;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class MultiLogAction implements Function0 {
    public final int kind;
    public final Object value;

    public MultiLogAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The boolean from popBackStack is dropped, and Unit is returned whether or not
            // anything was popped.
            case 0:
                ((NavHostController) this.value).popBackStack();
                return Unit.INSTANCE;
            case 1:
                return "fetchConciergeList: concierge = " + (ConciergeInfo) this.value;
            case 2:
                return "load: dataList = " + (List) this.value;
            default:
                return "showDatePicker: date = " + (Date) this.value;
        }
    }
}
