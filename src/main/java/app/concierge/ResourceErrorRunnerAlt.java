/*
 * Reports a failed Resource on the GeneralFeedbackFragment's MainActivity with the same two steps
 * as ResourceErrorRunner: hide loading, then show error_unknown with the stored Resource's
 * message.
 */
package app.concierge;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceErrorRunnerAlt implements Function0 {
    public final GeneralFeedbackFragment host;
    public final Resource resource;

    public ResourceErrorRunnerAlt(GeneralFeedbackFragment generalFeedbackFragment, Resource resource) {
        this.host = generalFeedbackFragment;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GeneralFeedbackFragment generalFeedbackFragment = this.host;
        // Each step gets the activity afresh and is skipped when the fragment has none; either way
        // the result is Unit.
        MainActivity mainActivity$app_release = generalFeedbackFragment.getMainActivity();
        if (mainActivity$app_release != null) {
            BaseActivity.hideLoading$default(mainActivity$app_release, 3);
        }
        MainActivity mainActivity$app_release2 = generalFeedbackFragment.getMainActivity();
        if (mainActivity$app_release2 != null) {
            // Reads the message from the stored Resource only now, so the Resource must be
            // non-null when invoke runs.
            BaseActivity.showMessage$default(mainActivity$app_release2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
