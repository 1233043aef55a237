/*
 * Action that hides the loading indicator on the fragment's MainActivity, then shows a snackbar
 * with the error_unknown string and the resource's message.
 */
package activities;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import res.StringResIds;

public final class ShowResourceErrorAction implements Function0 {
    public final AttendanceRemarksFragment fragment;
    public final Resource resource;

    public ShowResourceErrorAction(AttendanceRemarksFragment attendanceRemarksFragment, Resource resource) {
        this.fragment = attendanceRemarksFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AttendanceRemarksFragment fragment = this.fragment;
        Resource resource = this.resource;
        // The activity is looked up twice and each result is null-checked, so a fragment without a
        // MainActivity just skips that UI step.
        MainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            activity.hideLoading(3);
        }
        MainActivity activity2 = fragment.getMainActivity();
        if (activity2 != null) {
            // The trailing lambda does nothing and only returns Unit.
            activity2.showSnackbar(StringResIds.error_unknown, resource.getMessage(), 0, 0, 3000, true, () -> Unit.INSTANCE);
        }
        // Returns Unit so the action fits the Kotlin Function0 contract.
        return Unit.INSTANCE;
    }
}
