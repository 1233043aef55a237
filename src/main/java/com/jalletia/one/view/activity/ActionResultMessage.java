/*
 * Reads the stored value in a different way for each caseId. Case 0 formats text from a Date, case
 * 1 stamps a MutableLongState with the current time, and case 2 formats text from a failed
 * Resource. Any other id asks the MainActivity hosting a BookingListFragment to run
 * matchesFragment(null). Text cases return a String and the others return Unit. Each caseId must
 * come with a value of the matching type, or the cast throws ClassCastException.
 */
package com.jalletia.one.view.activity;

import androidx.compose.runtime.MutableLongState;
import androidx.fragment.app.FragmentActivity;

import app.booking.ui.BookingListFragment;
import auth.coroutines.ToStringHelpers;
import strings.StringLogFormatter;

import com.jalletia.common.model.Resource;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionResultMessage implements Function0 {
    public final Object value;
    public final int caseId;

    public ActionResultMessage(Object value, int caseId) {
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i;
        Object strConcatDate;
        int i2;
        switch (this.caseId) {
            case 0:
                Date date = (Date) this.value;
                i2 = SplashActivity.REQUEST_CODE_NONE;
                strConcatDate = ToStringHelpers.concatDate("handleFlexibleUpdate: canceledUpdateDate = ", date);
                break;
            case 1:
                ((MutableLongState) this.value).setLongValue(System.currentTimeMillis());
                strConcatDate = Unit.INSTANCE;
                break;
            case 2:
                Resource resource = (Resource) this.value;
                String message = resource.getMessage();
                // A null message goes to the formatter unchanged. A non-null one is moved onto its
                // own line, so "timeout" becomes "\ntimeout".
                if (message != null) {
                    message = "\n".concat(message);
                }
                strConcatDate = StringLogFormatter.format("setCurrentAccount: Failed to initialize.", message);
                break;
            default:
                FragmentActivity activity = ((BookingListFragment) this.value).getActivity();
                // If getActivity() returns null or a different activity type, matchesFragment is
                // skipped and Unit is still returned.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    i = BaseActivity.actionBarHeight;
                    mainActivity.matchesFragment(null);
                }
                strConcatDate = Unit.INSTANCE;
                break;
        }
        return strConcatDate;
    }
}
