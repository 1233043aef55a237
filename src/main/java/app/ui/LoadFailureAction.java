/*
 * Closes a dialog and reports an unknown error. It writes false into the captured open-dialog
 * state, then shows a snackbar with the generic error string and the message read from the
 * captured Resource at call time.
 */
package app.ui;

import res.StringResIds;
import app.log.ScreenLogger;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadFailureAction implements Function0<Unit> {
    public final MainActivity $mainActivity;
    public final MutableState<Boolean> $openDialog;
    public final Resource $resource;

    public LoadFailureAction(MainActivity mainActivity, Resource resource, MutableState<Boolean> openDialog) {
        this.$mainActivity = mainActivity;
        this.$resource = resource;
        this.$openDialog = openDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String message;
        // Read of a file-level field; the value is unused.
        ScreenLogger logger = CommunityLocalKt.communityLocal;
        // The dialog is closed before the snackbar call, so it stays closed even if showSnackbar
        // throws.
        this.$openDialog.setValue(false);
        int messageRes = StringResIds.error_unknown;
        // The message is read when the action runs, not when it is built, and may be null.
        message = this.$resource.getMessage();
        BaseActivity.showSnackbar(this.$mainActivity, messageRes, message, 0, 0, 0, true, null, 92);
        return Unit.INSTANCE;
    }
}
