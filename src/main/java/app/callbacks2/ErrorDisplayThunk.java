/*
 * Reacts to a failed resource on the event editor: it hides the loading indicator, then shows a
 * snackbar built from the unknown-error string resource and the resource's message.
 */
package app.callbacks2;

import res.StringResIds;
import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDisplayThunk implements Function0 {
    public final EventEditorFragment fragment;
    public final Resource resource;

    public ErrorDisplayThunk(EventEditorFragment eventEditorFragment, Resource resource2) {
        this.fragment = eventEditorFragment;
        this.resource = resource2;
    }

    @Override
    public final Object invoke() {
        EventEditorFragment fragment = this.fragment;
        MainActivity mainActivity2 = fragment.getMainActivity();
        if (mainActivity2 != null) {
            BaseActivity.hideLoading(mainActivity2, 3);
        }
        // The activity is fetched again rather than reused, and each step is skipped on its own
        // whenever getMainActivity returns null.
        MainActivity mainActivity3 = fragment.getMainActivity();
        if (mainActivity3 != null) {
            BaseActivity.showSnackbar(mainActivity3, StringResIds.error_unknown, this.resource.getMessage(), 0, 0, 0, true, null, 92);
        }
        return Unit.INSTANCE;
    }
}
