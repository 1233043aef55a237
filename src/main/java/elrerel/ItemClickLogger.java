/*
 * Builds onItemClicked log text lazily; for index 0 it yields "onItemClicked: (0) " followed by
 * the item's string form, or "null" without an item.
 */
package elrerel;

import com.jalletia.one.obtavo.model.ElreRel;

import kotlin.jvm.functions.Function0;

public final class ItemClickLogger implements Function0<Object> {
   public final ElreRel item;
   public final int index;

   @Override
   public final Object invoke() {
      return "onItemClicked: (" + this.index + ") " + this.item;
   }

   public ItemClickLogger(int index, ElreRel item) {
      this.index = index;
      this.item = item;
   }
}
