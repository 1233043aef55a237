/*
 * Lazy log message for an item click that joins the clicked position with the Kotlin pair's
 * toString, which prints both components.
 */
package app.booking.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemClickLog implements Function0 {

  public final int position;

  public final Pair pair;

  public ItemClickLog(final int position1, final Pair pair1) {
    position = position1;
    pair = pair1;
  }

  @Override
  public Object invoke() {
    return "onItemClicked: (" + this.position + ") " + this.pair;
  }
}
