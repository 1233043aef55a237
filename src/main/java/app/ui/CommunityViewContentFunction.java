/*
 * A composable lambda that calls CommunityScreenKt.CommunityScreen with the office centre id,
 * activity, view models, account id, offline flag and two callbacks captured at construction. The
 * ids and the offline flag are copied, so they stay fixed for this instance. The view models and
 * callbacks are held by reference, so CommunityScreen reads their state at invoke time.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.auth.viewmodel.AuthViewModel;
import com.jalletia.one.community.viewmodel.CommunityViewModel;
import com.jalletia.one.config.viewmodel.ConfigViewModel;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityViewContentFunction implements Function2 {
   public final MainActivity $activity;
   public final long $accountId;
   public final AuthViewModel $authViewModel;
   public final CommunityViewModel $communityViewModel;
   public final ConfigViewModel $configViewModel;
   public final boolean $isOffline;
   public final Function1 $onSelect;
   public final Function0 $onRefresh;
   public final long $officeCentreId;
   public final CommunityUiStateViewModel $uiStateViewModel;

   /**
    * officeCentreId comes first and accountId fourth, and both are longs; the order matches
    * CommunityScreen's argument list. Swapping them would compile and pass the ids reversed.
    * onRefresh and onSelect have different function types, so those two cannot be swapped
    * silently.
    */
   public CommunityViewContentFunction(long officeCentreId, MainActivity activity, CommunityViewModel communityViewModel, long accountId, boolean isOffline, AuthViewModel authViewModel, ConfigViewModel configViewModel, CommunityUiStateViewModel uiStateViewModel, Function0 onRefresh, Function1 onSelect, int flags) {
      this.$officeCentreId = officeCentreId;
      this.$activity = activity;
      this.$communityViewModel = communityViewModel;
      this.$accountId = accountId;
      this.$isOffline = isOffline;
      this.$authViewModel = authViewModel;
      this.$configViewModel = configViewModel;
      this.$uiStateViewModel = uiStateViewModel;
      this.$onRefresh = onRefresh;
      this.$onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // Compose's changed argument is only cast to Number, so a non-Number throws; the flags
      // passed on come from a fixed constant.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      CommunityScreenKt.CommunityScreen(this.$officeCentreId, this.$activity, this.$communityViewModel, this.$accountId, this.$isOffline, this.$authViewModel, this.$configViewModel, this.$uiStateViewModel, this.$onRefresh, this.$onSelect, composer, changed);
      return Unit.INSTANCE;
   }
}
