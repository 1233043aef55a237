/*
 * Invoked on an error for NewAdHocExtensionFragment. It hides the loading indicator, reports the
 * Resource's message in a snackbar under the unknown-error string, and then calls the held
 * onSuccess function.
 */
package elrerel;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import res.StringResIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorThenRunAction implements Function0 {
    public final Resource resource;
    public final NewAdHocExtensionFragment fragment;
    public final Function0 onSuccess;

    public ErrorThenRunAction(NewAdHocExtensionFragment fragment, Resource resource, Function0 onSuccess) {
        this.fragment = fragment;
        this.resource = resource;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        NewAdHocExtensionFragment fragment = this.fragment;
        MainActivity mainActivity = fragment.getMainActivity();
        if (mainActivity != null) {
            BaseActivity.hideLoading$default(mainActivity, 3);
        }

        // Fetched anew and checked for null, so each UI step is skipped on its own when no
        // MainActivity is present.
        MainActivity mainActivity2 = fragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.showSnackbar$default(
                    mainActivity2,
                    StringResIds.error_unknown,
                    resource.getMessage(),
                    0,
                    0,
                    0,
                    true,
                    null,
                    92
            );
        }

        // Called unconditionally after the UI steps, so it still runs when no activity was found.
        // Any exception it throws propagates out of invoke before Unit is returned.
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

}
