/*
 * Reports a failed Resource on the host fragment's MainActivity by hiding the loading indicator
 * and then showing error_unknown with the Resource's message.
 */
package app.concierge;

import res.StringResIds;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceErrorRunner implements Function0 {
    public final GeneralFeedbackFragment host;
    public final Resource resource;

    public ResourceErrorRunner(GeneralFeedbackFragment generalFeedbackFragment, Resource resource) {
        this.host = generalFeedbackFragment;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        GeneralFeedbackFragment generalFeedbackFragment = this.host;
        // The activity is fetched before each step, and each step is skipped on its own when it is
        // missing, so a fragment without an activity just returns Unit.
        MainActivity mainActivity$app_release = generalFeedbackFragment.getMainActivity();
        if (mainActivity$app_release != null) {
            BaseActivity.hideLoading$default(mainActivity$app_release, 3);
        }
        MainActivity mainActivity$app_release2 = generalFeedbackFragment.getMainActivity();
        if (mainActivity$app_release2 != null) {
            // The resource must be non-null; its message is read only here, at invoke time.
            BaseActivity.showMessage$default(mainActivity$app_release2, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
