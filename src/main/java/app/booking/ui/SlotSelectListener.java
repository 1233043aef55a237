/*
 * Callback interface with one method that receives a SmartControlsLightFragment.
 */
package app.booking.ui;

public interface SlotSelectListener {

  public void onSlotSelected(final SmartControlsLightFragment fragment);
}
