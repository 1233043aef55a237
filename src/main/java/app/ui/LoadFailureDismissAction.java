/*
 * Writes false into the captured open-dialog state, then shows a snackbar built from the generic
 * error string and the message of a Resource of any data type. The activity, resource and state
 * are all fixed at construction.
 */
package app.ui;

import res.StringResIds;

import androidx.compose.ui.text.TextStyle;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadFailureDismissAction implements Function0<Unit> {
    public final MainActivity $mainActivity;
    public final MutableState<Boolean> $openDialog;
    public final Resource<?> $resource;

    public LoadFailureDismissAction(MainActivity mainActivity, Resource<?> resource, MutableState<Boolean> openDialog) {
        this.$mainActivity = mainActivity;
        this.$resource = resource;
        this.$openDialog = openDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String message;
        // Read of a file-level field; the value is unused.
        TextStyle textStyle = PromotionComposables.getPromotionTitleStyle();
        // Closing first means a failure while showing the snackbar still leaves the dialog closed.
        this.$openDialog.setValue(false);
        int messageRes = StringResIds.error_unknown;
        // Read at invocation time, so the snackbar shows the resource's message as it stands then,
        // possibly null.
        message = this.$resource.getMessage();
        BaseActivity.showSnackbar(this.$mainActivity, messageRes, message, 0, 0, 0, true, null, 92);
        return Unit.INSTANCE;
    }
}
