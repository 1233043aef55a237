/*
 * Dialog confirm handler for booking cancellation. It sends a ConstantMessageSupplier event
 * through the fragment's callbacks, then returns to the booking list screen.
 */
package app.booking.ui;

import android.content.DialogInterface;

import com.jalletia.one.view.activity.MainActivity;

import hid.service.callbacks.ConstantMessageSupplier;

public final class NavigateOnConfirm implements DialogInterface.OnClickListener {

  public final BookingCancellationFragment fragment;

  public NavigateOnConfirm(BookingCancellationFragment fragment1) {
    this.fragment = fragment1;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    // The event goes out even when no main activity is available and navigation is skipped.
    this.fragment.getCallbacks().send(new ConstantMessageSupplier(3));
    MainActivity activity = this.fragment.getMainActivity();
    if (activity != null) {
      activity.popBackStackTo(BookingListFragment3.class);
    }
  }
}
