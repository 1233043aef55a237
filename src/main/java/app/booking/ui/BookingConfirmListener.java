/*
 * Dialog button handler for the booking details screen. It posts a CheckLoginLogSupplier event
 * and, when the fragment's make-payment argument is set, returns to the booking list.
 */
package app.booking.ui;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.CheckLoginLogSupplier;
import com.jalletia.one.view.activity.MainActivity;

public final class BookingConfirmListener implements DialogInterface.OnClickListener {

  public final BookingDetailsFragment fragment;

  public BookingConfirmListener(BookingDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    // The event is sent for every button before any navigation, even when no main activity is
    // available.
    fragment.getEventBus().send(new CheckLoginLogSupplier(fragment, 2));
    if (fragment.getMakePaymentArg()) {
      MainActivity activity = this.fragment.getMainActivity();
      if (activity != null) {
        activity.popBackStackTo(BookingListFragment3.class);
      }
    }
  }
}
