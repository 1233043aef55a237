/*
 * When invoked, copies a resource's data into the community UI state as system items, sets a
 * loading flag to false and shows a snackbar. The snackbar pairs an unknown-error string with the
 * resource's own message. The steps always run in that order: data, then loading off, then the
 * snackbar.
 */
package app.ui;

import com.jalletia.common.model.Resource;
import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import rx.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import res.StringResIds;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class CommunityLoadFailureAction implements Function0 {
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ Resource resource;
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ MutableState loadingState;

    public /* synthetic */ CommunityLoadFailureAction(CommunityUiStateViewModel communityUiStateViewModel, Resource resource, MainActivity mainActivity, MutableState mutableState) {
        this.uiStateViewModel = communityUiStateViewModel;
        this.resource = resource;
        this.activity = mainActivity;
        this.loadingState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommunityUiStateViewModel communityUiStateViewModel = this.uiStateViewModel;
        Resource resource = this.resource;
        // The data is cast to List without a check. A null data value reaches setSystemItems as
        // null.
        communityUiStateViewModel.setSystemItems((List) resource.getData());
        EventChannel eventChannel = LoadingEvent.channel;
        // Writing false to the captured MutableState causes any composable reading it to
        // recompose.
        this.loadingState.setValue(false);
        // The activity, the string id, the message, the literal arguments and the trailing 92 are
        // passed to showSnackbar as written, with true in the seventh position.
        BaseActivity.showSnackbar(this.activity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
        return Unit.INSTANCE;
    }
}
