package app.booking.ui;

import ui.binding.BookingFormBinding;

public final class DismissFocusListener implements androidx.appcompat.widget.v0_2.a_2 {

  public final BookingFormBinding binding;

  public DismissFocusListener(BookingFormBinding binding1) {
    binding = binding1;
  }

  @Override
  public void onDismiss() {
    // Moves focus to focusTarget every time onDismiss fires.
    binding.focusTarget.requestFocus();
  }
}
