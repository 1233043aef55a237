/*
 * Lazy log message for a time slot click, built from the list position and the slot's toString
 * only when invoke runs.
 */
package app.booking.ui;

import com.jalletia.one.facility.model.FacilityTimeSlotInfo;

import kotlin.jvm.functions.Function0;

public final class SlotClickLog implements Function0 {

  public final int position;

  public final FacilityTimeSlotInfo slot;

  public SlotClickLog(final int position1, final FacilityTimeSlotInfo slot1) {
    position = position1;
    slot = slot1;
  }

  @Override
  public Object invoke() {
    return "Item clicked: (" + this.position + ") " + this.slot;
  }
}
