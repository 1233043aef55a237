/*
 * Popup menu item handler that copies the chosen item's title into the form's selection text, then
 * tells the booking creation fragment an option was selected.
 */
package app.booking.ui;

import android.view.MenuItem;

import ui.binding.BookingFormBinding;
import androidx.appcompat.widget.PopupMenu;

public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {

  public final BookingFormBinding binding;

  public final BookingCreationFragment presenter;

  public MenuItemSelectListener(BookingFormBinding binding1, BookingCreationFragment presenter) {
    binding = binding1;
    this.presenter = presenter;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    binding.getSelectionText().setText(menuItem.getTitle());
    presenter.onOptionSelected();
    // Returning true marks the menu click as handled.
    return true;
  }
}
