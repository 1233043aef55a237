/*
 * A composable lambda that calls OpcScreenKt.OpcContent with the open office id, the activity, the
 * account id and three view models captured at construction, and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.viewmodel.opc.CartViewModel;
import com.jalletia.one.community.viewmodel.opc.OpcViewModel;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommunityScreenFunction implements Function2 {
   public final MainActivity $activity;
   public final long $accountId;
   public final CartViewModel $cartViewModel;
   public final OpcViewModel $opcViewModel;
   public final long $openOfficeId;
   public final CommunityUiStateViewModel $uiStateViewModel;

   /**
    * openOfficeId and accountId are both longs, first and third, in the same order OpcContent
    * takes them. Swapping either the parameters or the arguments would compile and hand OpcContent
    * the two ids reversed.
    */
   public CommunityScreenFunction(long openOfficeId, MainActivity activity, long accountId, CommunityUiStateViewModel uiStateViewModel, CartViewModel cartViewModel, OpcViewModel opcViewModel, int flags) {
      this.$openOfficeId = openOfficeId;
      this.$activity = activity;
      this.$accountId = accountId;
      this.$uiStateViewModel = uiStateViewModel;
      this.$cartViewModel = cartViewModel;
      this.$opcViewModel = opcViewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // Flags come from updateChangedFlags on a fixed constant, and the incoming changed value is
      // only cast to Number, so a non-Number throws here.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The trailing 0 is a fixed argument, the same on every call.
      OpcScreenKt.OpcContent(this.$openOfficeId, this.$activity, this.$accountId, this.$uiStateViewModel, this.$cartViewModel, this.$opcViewModel, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
