/*
 * A composable lambda that calls PelsaNoKt.StoreList again with the enabled flag, item list and
 * three callbacks captured at construction. Compose passes a composer and a changed value. The
 * changed value must be a Number because it is cast. The flags passed on come from
 * updateChangedFlags applied to a fixed constant.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityContentFunction implements Function2 {
   public final boolean $enabled;
   public final Function1 $onSelect;
   public final Function0 $onRefresh;
   public final Function0 $onBack;
   public final List $items;

   /**
    * The parameter order differs from the order StoreList takes them in; onRefresh and onBack are
    * both Function0, so swapping them would compile and give each the other's action.
    */
   public CommunityContentFunction(boolean enabled, List items, Function1 onSelect, Function0 onRefresh, Function0 onBack, int flags) {
      this.$enabled = enabled;
      this.$items = items;
      this.$onSelect = onSelect;
      this.$onRefresh = onRefresh;
      this.$onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
      // The list is held by reference, so changes made to it after construction show up on the
      // next invoke.
      PelsaNoKt.StoreList(this.$enabled, this.$items, this.$onSelect, this.$onRefresh, this.$onBack, composer, changed);
      return Unit.INSTANCE;
   }
}
