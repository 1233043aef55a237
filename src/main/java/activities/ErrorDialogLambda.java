/*
 * Error callback for an AttendanceRemarksFragment, run as a Function0. It hides the main
 * activity's loading indicator, then shows a snackbar with the unknown-error string and the
 * captured Resource's message, and returns Unit.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogLambda implements Function0 {
    public final AttendanceRemarksFragment fragment;
    public final Resource resource;

    public ErrorDialogLambda(AttendanceRemarksFragment attendanceRemarksFragment, Resource resource) {
        this.fragment = attendanceRemarksFragment;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }
        // The activity is looked up again, and each step is skipped on its own when
        // getMainActivity returns null.
        MainActivity mainActivity2 = this.fragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(mainActivity2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
