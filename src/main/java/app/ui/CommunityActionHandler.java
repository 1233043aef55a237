/*
 * Draws PelsaNoScreen inside a Compose composition from values captured at construction. Invoke
 * receives the Composer and an Integer, checks the Integer's type only, and forwards everything to
 * PelsaNoScreen in one call before returning Unit.
 */
package app.ui;

import com.jalletia.one.community.viewmodel.CommunityViewModel;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Content lambda that calls PelsaNoScreen with the captured ids, activity, view models
 * and callback. firstId goes first and secondId fifth, so swapping them changes the call.
 */
public final /* synthetic */ class CommunityActionHandler implements Function2 {
    public final /* synthetic */ CommunityViewModel communityViewModel;
    public final /* synthetic */ long firstId;
    public final /* synthetic */ MainActivity activity;
    public final /* synthetic */ CommunityUiStateViewModel uiStateViewModel;
    public final /* synthetic */ long secondId;
    public final /* synthetic */ Function1 callback;

    /**
     * The trailing int argument is accepted but not kept. Only the two ids, the activity, the two
     * view models and the callback are stored.
     */
    public /* synthetic */ CommunityActionHandler(long firstId, MainActivity mainActivity, CommunityViewModel communityViewModel, CommunityUiStateViewModel communityUiStateViewModel, long secondId, Function1 callback, int i) {
        this.firstId = firstId;
        this.activity = mainActivity;
        this.communityViewModel = communityViewModel;
        this.uiStateViewModel = communityUiStateViewModel;
        this.secondId = secondId;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. Any other type throws
        // ClassCastException, and a null second argument throws NullPointerException on the
        // getClass check.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 1 goes through updateChangedFlags and the result becomes the changed-flags
        // argument. The final argument is 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PelsaNoKt.PelsaNoScreen(this.firstId, this.activity, this.communityViewModel, this.uiStateViewModel, this.secondId, this.callback, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
