/*
 * Kotlin Function0 that builds a click message on demand, e.g. position 3 gives "Item clicked: (3)
 * " followed by the pair's string.
 */
package carpark;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemClickDescriber implements Function0 {
   public final int position;
   public final Pair item;

   public ItemClickDescriber(int position, Pair item) {
      this.position = position;
      this.item = item;
   }

   public final Object invoke() {
      return "Item clicked: (" + this.position + ") " + this.item;
   }
}
