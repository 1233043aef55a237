/*
 * Runs the failure UI for a loan item request. It hides the activity's loading state, then shows a
 * snackbar with the request error string and the resource's message.
 */
package app.obtavo.concierge;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringResIds;

public final class LoanItemRequestFailure implements Function0 {
    public final LoanRequestFragment fragment;
    public final Resource resource;

    public LoanItemRequestFailure(LoanRequestFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    public final Object invoke() {
        LoanRequestFragment fragment = this.fragment;
        // The activity is fetched again before each step, and each null check skips only that
        // step. A detached fragment still ends with Unit and no exception.
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        MainActivity mainActivity2 = fragment.getMainActivity();
        if (mainActivity2 != null) {
            // The trailing 92 and the zeros go to the $default helper unchanged. Only the string
            // id differs from the loan item details failure in DispatchFunction.
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_loan_item_request, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
