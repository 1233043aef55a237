/*
 * Recompose restart block for CommunityScreen. It holds every argument of an earlier call and
 * replays them with the composer it is handed. It always passes a fixed changed value rather than
 * the one it is given.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.pager.PagerState2;

import com.jalletia.one.auth.viewmodel.AuthViewModel;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes {@link CommunityScreenKt#CommunityScreen} with the given composer.
 */
public final class AuthScreenContent implements Function2 {
    /**
     * The captured fields are read unchanged on every restart; none of them is updated after
     * construction.
     */
    public final boolean showLoading;
    public final PagerState2 navController;
    public final OfficeCentreInfo officeInfo;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function1 onSelect;
    public final boolean enabled;
    public final String title;
    public final int selectedIndex;
    public final List items;
    public final boolean showDialog;
    public final boolean showProgress;
    public final boolean showBanner;
    public final boolean isRefreshing;
    public final boolean canNavigate;
    public final AuthViewModel authViewModel;
    public final CommunityUiStateViewModel communityViewModel;
    public final Function1 onResult;

    public AuthScreenContent(boolean showLoading, PagerState2 navController, OfficeCentreInfo officeInfo, Function0 onBack, Function0 onSubmit, Function1 onSelect, boolean enabled, String title, int selectedIndex, List items, boolean showDialog, boolean showProgress, boolean showBanner, boolean isRefreshing, boolean canNavigate, AuthViewModel authViewModel, CommunityUiStateViewModel communityViewModel, Function1 onResult, int changed) {this.showLoading = showLoading;this.navController = navController;this.officeInfo = officeInfo;this.onBack = onBack;this.onSubmit = onSubmit;this.onSelect = onSelect;this.enabled = enabled;this.title = title;this.selectedIndex = selectedIndex;this.items = items;this.showDialog = showDialog;this.showProgress = showProgress;this.showBanner = showBanner;this.isRefreshing = isRefreshing;this.canNavigate = canNavigate;this.authViewModel = authViewModel;this.communityViewModel = communityViewModel;this.onResult = onResult;}

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // The composer must be a Composer; any other argument throws ClassCastException.
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The value passed in is fixed at 1 and does not depend on the captured values or on
        // $changed. $changed is unboxed above, which throws if it is not an Integer.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match CommunityScreen. showDialog, showProgress, showBanner,
        // isRefreshing and canNavigate are adjacent booleans, so swapping two of them would still
        // compile.
        CommunityScreenKt.CommunityScreen(showLoading, navController, officeInfo, onBack, onSubmit, onSelect, enabled, title, selectedIndex, items, showDialog, showProgress, showBanner, isRefreshing, canNavigate, authViewModel, communityViewModel, onResult, $composer2, $dirty);
        return Unit.INSTANCE;
    }
}
