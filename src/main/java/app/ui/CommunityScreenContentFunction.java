/*
 * Captures every argument of CommunityScreenKt2.CommunityScreen at construction and passes them
 * on, unchanged and in the same order, each time Compose invokes it with a composer. The two long
 * ids, the page index and the six booleans are copied by value, so they stay fixed for this
 * instance. The view models, list, pager state, modifier and callbacks are held by reference, so
 * the screen sees their state at invoke time. Invoke casts the changed argument to Number, passes
 * flags computed by updateChangedFlags from a fixed constant, and adds three trailing zero
 * arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.auth.viewmodel.AuthViewModel;
import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.config.viewmodel.ConfigViewModel;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;

public final class CommunityScreenContentFunction implements Function2 {
   public final MainActivity $activity;
   public final long $accountId;
   public final AuthViewModel $authViewModel;
   public final Function2 $content;
   public final CommunityFragment $navigator;
   public final Function0 $onBack;
   public final Function1 $onChange;
   public final Function0 $onDismiss;
   public final Function1 $onFilter;
   public final Function0 $onRefresh;
   public final Function0 $onRetry;
   public final Function1 $onResult;
   public final Function1 $onSelect;
   public final OfficeCentreInfo $officeCentre;
   public final int $pageIndex;
   public final List $items;
   public final CommunityUiStateViewModel $uiStateViewModel;
   public final ConfigViewModel $configViewModel;
   public final long $sessionId;
   public final PagerState $scrollState;
   public final String $title;
   public final Modifier $modifier;
   public final boolean $isCollapsed;
   public final boolean $isEmpty;
   public final boolean $isEnabled;
   public final boolean $isRefreshing;
   public final boolean $showFooter;
   public final boolean $showHeader;

   /**
    * Parameters follow CommunityScreen's argument order, and both lists must stay aligned. Many
    * share a type and would compile if swapped: accountId and sessionId are longs; onBack,
    * onRefresh, onDismiss and onRetry are Function0; onSelect, onFilter, onResult and onChange are
    * Function1; and there are six booleans. If two are swapped, the screen silently gets the wrong
    * value.
    */
   public CommunityScreenContentFunction(CommunityFragment navigator, MainActivity activity, long accountId, PagerState scrollState, Modifier modifier, Function2 content, OfficeCentreInfo officeCentre, Function0 onBack, Function0 onRefresh, Function1 onSelect, boolean isCollapsed, String title, int pageIndex, List items, Function1 onFilter, boolean showHeader, boolean showFooter, boolean isRefreshing, boolean isEmpty, boolean isEnabled, long sessionId, AuthViewModel authViewModel, ConfigViewModel configViewModel, Function1 onResult, Function0 onDismiss, Function1 onChange, Function0 onRetry, CommunityUiStateViewModel uiStateViewModel, int flags) {
      this.$navigator = navigator;
      this.$activity = activity;
      this.$accountId = accountId;
      this.$scrollState = scrollState;
      this.$modifier = modifier;
      this.$content = content;
      this.$officeCentre = officeCentre;
      this.$onBack = onBack;
      this.$onRefresh = onRefresh;
      this.$onSelect = onSelect;
      this.$isCollapsed = isCollapsed;
      this.$title = title;
      this.$pageIndex = pageIndex;
      this.$items = items;
      this.$onFilter = onFilter;
      this.$showHeader = showHeader;
      this.$showFooter = showFooter;
      this.$isRefreshing = isRefreshing;
      this.$isEmpty = isEmpty;
      this.$isEnabled = isEnabled;
      this.$sessionId = sessionId;
      this.$authViewModel = authViewModel;
      this.$configViewModel = configViewModel;
      this.$onResult = onResult;
      this.$onDismiss = onDismiss;
      this.$onChange = onChange;
      this.$onRetry = onRetry;
      this.$uiStateViewModel = uiStateViewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The changed argument does not feed into these flags; they always come from the same
      // constant, so every invoke passes the same value.
      int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
      // The three zeros after changed are fixed here and come from no field, so they are the same
      // on every recomposition.
      CommunityScreenKt2.CommunityScreen(this.$navigator, this.$activity, this.$accountId, this.$scrollState, this.$modifier, this.$content, this.$officeCentre, this.$onBack, this.$onRefresh, this.$onSelect, this.$isCollapsed, this.$title, this.$pageIndex, this.$items, this.$onFilter, this.$showHeader, this.$showFooter, this.$isRefreshing, this.$isEmpty, this.$isEnabled, this.$sessionId, this.$authViewModel, this.$configViewModel, this.$onResult, this.$onDismiss, this.$onChange, this.$onRetry, this.$uiStateViewModel, composer, changed, 0, 0, 0);
      return Unit.INSTANCE;
   }
}
