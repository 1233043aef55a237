/*
 * A composable lambda that calls PelsaNoKt.StoreItem for one captured store and its selection
 * callback. The changed argument is cast to Number. The flags passed on come from
 * updateChangedFlags on a fixed constant, so every call passes the same value.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalletia.one.community.model.domain.OpcRetailStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OpcRetailStoreFunction implements Function2 {
   public final Function1 $onSelect;
   public final OpcRetailStore $store;

   public OpcRetailStoreFunction(OpcRetailStore store, Function1 onSelect, int flags) {
      this.$store = store;
      this.$onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      PelsaNoKt.StoreItem(this.$store, this.$onSelect, composer, changed);
      return Unit.INSTANCE;
   }
}
