/*
 * When invoked, applies a loaded resource to the marketplace screen state. It turns loading off,
 * stores the resource data both as a new ListState and as the view model's posts, and then shows
 * an unknown-error snackbar with the resource's message.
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

import app.imagedata.ListState;
import androidx.compose.runtime.MutableState;

public final /* synthetic */ class MarketplaceLoadResultAction implements Function0 {
    public final /* synthetic */ Resource resource;
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ MutableState loadingState;
    public final /* synthetic */ MutableState listState;

    public /* synthetic */ MarketplaceLoadResultAction(Resource resource, CommunityUiStateViewModel communityUiStateViewModel, MainActivity mainActivity, MutableState mutableState, MutableState mutableState2) {
        this.resource = resource;
        this.uiStateViewModel = communityUiStateViewModel;
        this.activity = mainActivity;
        this.loadingState = mutableState;
        this.listState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Resource resource = this.resource;
        EventChannel eventChannel = LoadingEvent.channel;
        // Loading is cleared before the list is replaced, so both state writes happen in the same
        // invoke call.
        this.loadingState.setValue(false);
        // The new ListState wraps the same data list with false as its second value. A null data
        // value is passed through as null.
        this.listState.setValue(new ListState((List) resource.getData(), false));
        CommunityUiStateViewModel communityUiStateViewModel = this.uiStateViewModel;
        // getData is read a second time here rather than reused from the line above. Both reads
        // come from the same captured resource.
        List data = (List) resource.getData();
        communityUiStateViewModel.setPosts(data);
        // The snackbar runs last, after the list and the posts hold the resource's data, with the
        // same literal arguments as the other failure handler in this package.
        BaseActivity.showSnackbar(this.activity, StringResIds.error_unknown, resource.getMessage(), 0, 0, 0, true, null, 92);
        return Unit.INSTANCE;
    }
}
