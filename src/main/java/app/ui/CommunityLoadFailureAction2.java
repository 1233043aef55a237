/*
 * Reacts to a load result by clearing the loading and refreshing flags, copying the resource's
 * data into the view model and resetting the cart list state. It then shows an unknown-error
 * snackbar carrying the resource's message. The view model, activity and three MutableState
 * holders are captured at construction, so any code holding the same states sees these writes.
 */
package app.ui;

import res.StringResIds;
import app.log.ScreenLogger;
import app.imagedata.ListState;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommunityLoadFailureAction2 implements Function0<Unit> {
    public final MutableState<ListState> $cartStatus;
    public final MutableState<Boolean> $loading;
    public final MainActivity $mainActivity;
    public final Resource $resource;
    public final MutableState<Boolean> $refreshing;
    public final CommunityUiStateViewModel $this_run;

    public CommunityLoadFailureAction2(CommunityUiStateViewModel viewModel, Resource resource, MainActivity mainActivity, MutableState<Boolean> loading, MutableState<Boolean> refreshing, MutableState<ListState> cartStatus) {
        this.$this_run = viewModel;
        this.$resource = resource;
        this.$mainActivity = mainActivity;
        this.$loading = loading;
        this.$refreshing = refreshing;
        this.$cartStatus = cartStatus;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String message;
        // Read of a file-level field; the value is unused.
        ScreenLogger logger = PelsaNoKt.communityLocal;
        this.$loading.setValue(false);
        Resource resource = this.$resource;
        // If getData returns null, the cast lets it through and setSystemData receives null.
        List data = (List) resource.getData();
        this.$this_run.setSystemData(data);
        this.$refreshing.setValue(false);
        // A new ListState built from null and false replaces whatever list state was held before.
        this.$cartStatus.setValue(new ListState(null, false));
        int messageRes = StringResIds.error_unknown;
        message = resource.getMessage();
        // Every state write above happens before this call, so the flags and list are already
        // reset even if showing the snackbar throws. The message may be null.
        BaseActivity.showSnackbar(this.$mainActivity, messageRes, message, 0, 0, 0, true, null, 92);
        return Unit.INSTANCE;
    }
}
