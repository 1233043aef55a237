/*
 * Popup menu dismiss handler that requests focus on the booking form's focus target each time the
 * menu closes, whether or not an item was picked.
 */
package app.booking.ui;

import ui.binding.BookingFormBinding;
import androidx.appcompat.widget.PopupMenu;

public final class DismissFocusListener implements PopupMenu.OnDismissListener {

  public final BookingFormBinding binding;

  public DismissFocusListener(BookingFormBinding binding1) {
    binding = binding1;
  }

  @Override
  public void onDismiss(PopupMenu menu) {
    binding.getFocusTarget().requestFocus();
  }
}
