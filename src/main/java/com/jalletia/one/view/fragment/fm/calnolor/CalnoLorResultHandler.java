/*
 * Implements two-argument callbacks in one Function2 class, selected by the stored index. Index 0
 * treats the arguments as car park info and a string and forwards them to the captured fragment's
 * renewal submission. Every other index treats the capture as a callback and fires it when the
 * second argument is a positive float. Both branches return Unit.
 */
package com.jalletia.one.view.fragment.fm.calnolor;

import com.jalletia.one.obtavo.model.SpCarParkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Several lambdas share this class; index selects which body runs.
public final class CalnoLorResultHandler implements Function2 {
    public final int index;
    public final Object captured1;

    public CalnoLorResultHandler(Object captured1, int index) {
        this.index = index;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (index) {
            case 0:
                {
                    CalnoLorFragment this_$receiver = (CalnoLorFragment) this.captured1;
                    SpCarParkInfo spCarParkInfo = (SpCarParkInfo) first;
                    String str = (String) second;
                    // A null info yields a null id, which the check below treats the same as a
                    // missing id.
                    Long spElreRelInstanceId = spCarParkInfo == null ? null : spCarParkInfo.getId();
                    // Submits only when both the id and the string are present; otherwise nothing
                    // happens. The third argument is always false here.
                    if (spElreRelInstanceId != null && str != null) {
                        this_$receiver.submitRenewalRequest(str, spElreRelInstanceId, false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function0 function0 = (Function0) this.captured1;
                    // Unboxes the second argument as a Float, so a null throws. Zero or negative
                    // values skip the callback: 0.5 runs it, 0.0 does not.
                    if ((Float) second > 0.0F) {
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
