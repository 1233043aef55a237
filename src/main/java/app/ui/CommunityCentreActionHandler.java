/*
 * Draws PromotionsScreen in a composition with two captured ids, the main activity and the two
 * view models, then returns Unit after that one call.
 */
package app.ui;

import com.jalletia.one.community.viewmodel.CommunityViewModel;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class CommunityCentreActionHandler implements Function2 {
    public final /* synthetic */ CommunityViewModel communityViewModel;
    public final /* synthetic */ long firstId;
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ long secondId;

    /**
     * firstId is passed first and secondId fifth to PromotionsScreen, so swapping the two
     * constructor arguments swaps them in the call. The trailing int is not kept.
     */
    public /* synthetic */ CommunityCentreActionHandler(long firstId, MainActivity mainActivity, CommunityViewModel communityViewModel, CommunityUiStateViewModel communityUiStateViewModel, long secondId, int i) {
        this.firstId = firstId;
        this.activity = mainActivity;
        this.communityViewModel = communityViewModel;
        this.uiStateViewModel = communityUiStateViewModel;
        this.secondId = secondId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast and the Integer check on the second argument throw before drawing if
        // either type is wrong.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags(1) supplies the changed flags, and 0 is the last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PromotionComposables.PromotionsScreen(this.firstId, this.activity, this.communityViewModel, this.uiStateViewModel, this.secondId, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
